// Stand-in for a Google Play services posted task (not rebuilt): the connection-failure step it posts is not rebuilt.
package runners;

import com.google.android.gms.common.b_2;

public final class KindRunnable implements Runnable {

    public final Object owner;
    public final int kind;
    public final b_2 result;

    public KindRunnable(Object owner, int kind, b_2 result) {
        this.owner = owner;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void run() {
    }
}
