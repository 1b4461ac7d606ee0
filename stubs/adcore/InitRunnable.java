// Stand-in for the Mobile Ads SDK's initialization task (not rebuilt), run on an executor.
package adcore;

public final class InitRunnable implements Runnable {

    public final MobileAdsState state;
    public final int kind;

    public InitRunnable(MobileAdsState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        state.initializeOnCallingThread();
    }
}
