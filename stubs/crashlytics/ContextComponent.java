// Stand-in for a Crashlytics component (not rebuilt): its context, and a flow it can collect
// into.
package crashlytics;

import android.content.Context;

public class ContextComponent {

    public Context context;

    public void collect(flow.ForwardingCollector collector) {
    }
}
