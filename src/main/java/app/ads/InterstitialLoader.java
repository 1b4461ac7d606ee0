/*
 * Holds the current interstitial for one activity and starts new loads. AdLoadCallback stores or
 * clears interstitial when a load finishes, and FullScreenCallback clears it when the ad shows and
 * calls loadAd again on dismissal. Loading depends on the shared AppSettings.
 */
package app.ads;

import android.app.Activity;

import app.settings.AppSettings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

import base.BaseActivity;

public final class InterstitialLoader {

	/**
	 * A single settings instance shared by all loaders; loadAd reads it on each call, so a consent
	 * change takes effect at the next load.
	 */
	public static final AppSettings config = AppSettings.getInstance();
	
    public final Activity activity;

    /**
     * Null until a load succeeds, and null again after a failed load or once the ad has been
     * shown.
     */
    public InterstitialAdImpl interstitial;

    public InterstitialLoader(BaseActivity activity) {
        this.activity = activity;
    }

    public final void loadAd() {
        AppSettings appSettings = config;
        // Loading is skipped until consent has been requested and a loader is kept in the settings.
        if (!appSettings.consentRequested || appSettings.interstitialAd == null) {
            return;
        } else {
            AdRequest.Builder builder = new AdRequest.Builder(5);
            AdRequest request = new AdRequest(builder);
            // A new callback for each load, tied to this loader.
            AdLoadCallback adloadcallback = new AdLoadCallback(this);
            InterstitialAd.load(activity, (new StringBuilder("ca-app-pub-")).append("0000000000000000").append("/").append("0000000000").toString(), request, adloadcallback);
            return;
        }
    }
}
