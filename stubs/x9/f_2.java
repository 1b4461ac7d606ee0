// Stand-in for a flow's safe collector (R8-named): a collector bound to a coroutine context; n() releases it.
package x9;

import kotlin.coroutines.CoroutineContext;

import w9.d_2;

public class f_2 implements d_2 {

    public final d_2 collector;
    public CoroutineContext context;

    public f_2(d_2 collector, CoroutineContext context) {
        this.collector = collector;
        this.context = context;
    }

    public void n() {
        context = null;
    }
}
