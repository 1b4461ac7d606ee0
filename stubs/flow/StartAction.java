// Stand-in for a flow-start action (a coroutines suspend lambda): run() runs it with the collector.
package flow;

public interface StartAction {

    void run(SafeCollector collector);
}
