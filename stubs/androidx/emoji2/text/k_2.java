// Stand-in for emoji2's posted font-failure runnable (R8-named): hands the failure code to the listener.
package androidx.emoji2.text;

public class k_2 implements Runnable {

    public final k2.j_2 listener;
    public final int reason;
    public final int kind;

    public k_2(k2.j_2 listener, int reason, int kind) {
        this.listener = listener;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.q(reason);
    }
}
