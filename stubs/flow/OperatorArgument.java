// Stand-in for a flow-operator argument type (a library internal; type only).
package flow;

public class OperatorArgument {
}
