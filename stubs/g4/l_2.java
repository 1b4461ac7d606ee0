// Stand-in for a Play services result enum (R8-named).
package g4;

public enum l_2 {
    SUCCESS
}
