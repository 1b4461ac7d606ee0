// Stand-in for a library interface (R8-named) that AppTaskHelper implements; no member is called.
package g3;

public interface d_2 {
}
