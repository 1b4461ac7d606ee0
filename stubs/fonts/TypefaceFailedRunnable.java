// Stand-in for core's posted font-failure runnable (not public in core): hands the failure code to the listener.
package fonts;

public class TypefaceFailedRunnable implements Runnable {

    public final k2.j_2 listener;
    public final int reason;
    public final int kind;

    public TypefaceFailedRunnable(k2.j_2 listener, int reason, int kind) {
        this.listener = listener;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.q(reason);
    }
}
