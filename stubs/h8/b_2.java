// Stand-in for a Firebase component type (R8-named; type only).
package h8;

public class b_2 {
}
