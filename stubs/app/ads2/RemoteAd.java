// Stand-in for the Mobile Ads SDK's remote interstitial (not rebuilt): passes the show events to the attached callback.
package app.ads2;

import com.google.android.gms.ads.AdError;

public final class RemoteAd {

    private FullScreenCallbackWrapper callback;

    public void setFullScreenCallback(FullScreenCallbackWrapper callback) {
        this.callback = callback;
    }

    public void showed() {
        if (callback != null) {
            callback.listener.onAdShowedFullScreenContent();
        }
    }

    public void dismissed() {
        if (callback != null) {
            callback.listener.onAdDismissedFullScreenContent();
        }
    }

    public void failedToShow(AdError error) {
        if (callback != null) {
            callback.listener.onAdFailedToShowFullScreenContent(error);
        }
    }
}
