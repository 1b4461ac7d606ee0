// Stand-in for a Play services interface (R8-named) that AppTaskHelper implements.
package g4;

public interface d_2 {

    l_2 b(String name);
}
