// Stand-in for the coroutines flow-collector interface.
package flow;

public interface FlowCollector {
}
