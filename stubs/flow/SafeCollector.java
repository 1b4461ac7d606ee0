// Stand-in for the coroutines flow safe collector (internal in the library): a collector bound to a coroutine context;
// release() releases it.
package flow;

import kotlin.coroutines.CoroutineContext;

public class SafeCollector implements FlowCollector {

    public final FlowCollector collector;
    public CoroutineContext context;

    public SafeCollector(FlowCollector collector, CoroutineContext context) {
        this.collector = collector;
        this.context = context;
    }

    public void release() {
        context = null;
    }
}
