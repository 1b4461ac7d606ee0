// Stand-in for core's posted font-failure runnable (not public in core): hands the failure code to the listener.
package fontrequest;

public class TypefaceFailedRunnable implements Runnable {

    public final library.ValueListener listener;
    public final int reason;
    public final int kind;

    public TypefaceFailedRunnable(library.ValueListener listener, int reason, int kind) {
        this.listener = listener;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onValue(reason);
    }
}
