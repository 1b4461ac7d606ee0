// Stand-in for the flow-collector interface (R8-named).
package w9;

public interface d_2 {
}
