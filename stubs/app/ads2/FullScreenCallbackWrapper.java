// Stand-in for the Mobile Ads SDK's full-screen callback wrapper (not rebuilt).
package app.ads2;

import adsdk.FullScreenContentListener;

public final class FullScreenCallbackWrapper {

    public final FullScreenContentListener listener;

    public FullScreenCallbackWrapper(FullScreenContentListener listener) {
        this.listener = listener;
    }
}
