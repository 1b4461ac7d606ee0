// Stand-in for the Mobile Ads SDK's loaded interstitial, the implementation of InterstitialAd (not rebuilt): show() runs the full-screen callback as the SDK would.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.ads2.RemoteAd;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdImpl extends InterstitialAd {

    public final String adUnitId;
    public final RemoteAd remoteAd = new RemoteAd();
    private boolean shown;

    public InterstitialAdImpl(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Shows the ad: showed now, dismissed on the next main-thread turn; an ad shows once. */
    public void show(Activity activity) {
        if (shown) {
            remoteAd.failedToShow(new AdError(1, "The ad has already been shown."));
            return;
        }
        shown = true;
        remoteAd.showed();
        // The dismiss follows at once here; the SDK waits until the user closes the ad.
        new Handler(Looper.getMainLooper()).post(remoteAd::dismissed);
    }
}
