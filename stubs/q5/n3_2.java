// Stand-in for a measurement owner type (R8-named; type only).
package q5;

public class n3_2 {
}
