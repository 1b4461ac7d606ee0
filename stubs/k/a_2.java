// Stand-in for appcompat's action mode (R8-named; parameter type only).
package k;

public class a_2 {
}
