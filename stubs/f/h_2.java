// Stand-in for an appcompat delegate piece (R8-named; type only).
package f;

public class h_2 {
}
