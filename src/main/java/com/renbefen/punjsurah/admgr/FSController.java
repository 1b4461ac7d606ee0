/*
 * Loads and holds one interstitial ad, shared across activities through IConfig.FS_ADS_CONTROLLER.
 * A load goes ahead only after consent has been initialized and the shared controller has been
 * set. On success the ad is stored and given a callback that reloads after dismissal.
 * mInterstitialAd goes back to null once the ad is showing or a load fails, and AdsController
 * treats null as not ready.
 */
package com.renbefen.punjsurah.admgr;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.annotation.NonNull;

import com.renbefen.punjsurah.utils.IConfig;
import com.renbefen.punjsurah.utils.KeyLogger;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class FSController {
    @SuppressLint("StaticFieldLeak")
    private static final IConfig config = IConfig.getInstance();
    private final Activity cActivity;
    public InterstitialAd mInterstitialAd;

    public FSController(Activity cActivity) {
        this.cActivity = cActivity;
    }

    public void loadFullScreenAd() {
        // Both conditions must hold; AdsController.loadFullScreenAds assigns the new instance to
        // FS_ADS_CONTROLLER before it calls this method.
        if (config.gdprConsentInitialized && config.FS_ADS_CONTROLLER != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(cActivity, AdsParam.test_interstitial_id,
                    adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                            KeyLogger.showLog("onAdLoaded");

                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Starting the next load on dismissal means an ad can already
                                    // be waiting for the next showFullScreenAds call.
                                    loadFullScreenAd();
                                    KeyLogger.showInfo("The ad was dismissed.");
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    KeyLogger.logError("The ad failed to show." + adError);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Cleared as soon as the ad is showing, so the same ad object
                                    // is not shown a second time.
                                    mInterstitialAd = null;
                                    KeyLogger.showInfo("The ad is showing.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            KeyLogger.logError(loadAdError.getMessage());
                            // Leaving the field null makes the next showFullScreenAds call that
                            // reaches its threshold start a new load.
                            mInterstitialAd = null;
                        }
                    });
        }
    }
}
