// Stand-in for a flow-operator argument type (R8-named; type only).
package b1;

public class j_2 {
}
