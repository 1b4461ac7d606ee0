// Stand-in for the Mobile Ads SDK's full-screen callback wrapper (not rebuilt).
package app.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallbackWrapper {

    public final FullScreenContentCallback listener;

    public FullScreenCallbackWrapper(FullScreenContentCallback listener) {
        this.listener = listener;
    }
}
