// Stand-in for the Mobile Ads SDK's adapter-initialization listener (not rebuilt).
package adcore;

import com.google.android.gms.ads.initialization.InitializationStatus;

public final class InitListener {

    public final int kind;
    public final MobileAdsState state;

    public InitListener(int kind, MobileAdsState state) {
        this.kind = kind;
        this.state = state;
    }

    public void onAdaptersInitialized(InitializationStatus status) {
        state.onInitialized(status);
    }
}
