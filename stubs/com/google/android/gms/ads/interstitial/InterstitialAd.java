// Stand-in for the Mobile Ads SDK's interstitial ad (not rebuilt): a load answers through the callback on the main thread, failing when offline.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean online = connectivity.getActiveNetworkInfo() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            // Online loads always succeed here; the SDK can still fail a load, for example with no
            // fill.
            if (online) {
                callback.onAdLoaded(new InterstitialAdImpl(adUnitId));
            } else {
                callback.onAdFailedToLoad(new LoadAdError(2, "Network error."));
            }
        });
    }
}
