// Stand-in for the Mobile Ads SDK's loaded interstitial (not rebuilt): show() runs the full-screen callback as the SDK would.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adcore.AdError;

import app.ads2.RemoteAd;

import interstitial.BaseInterstitialAd;

public final class tp extends BaseInterstitialAd {

    public final String adUnitId;
    public final RemoteAd c = new RemoteAd();
    private boolean shown;

    public tp(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Shows the ad: showed now, dismissed on the next main-thread turn; an ad shows once. */
    public void b(Activity activity) {
        if (shown) {
            c.failedToShow(new AdError(1, "The ad has already been shown."));
            return;
        }
        shown = true;
        c.showed();
        new Handler(Looper.getMainLooper()).post(c::dismissed);
    }
}
