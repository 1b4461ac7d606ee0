// Stand-in for a Google Play services posted task (not rebuilt): the connection-failure step it posts is not rebuilt.
package runners;

import com.google.android.gms.common.ConnectionResult;

public final class KindRunnable implements Runnable {

    public final Object owner;
    public final int kind;
    public final ConnectionResult result;

    public KindRunnable(Object owner, int kind, ConnectionResult result) {
        this.owner = owner;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void run() {
    }
}
