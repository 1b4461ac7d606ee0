/*
 * Runs when the consent form closes: it logs any form error as its code and message. It then loads
 * the banner and interstitial, but only if consent now allows ad requests, calling the load
 * methods directly rather than initializeAds.
 */
package app.ads;

import com.renbefen.punjsurah.utils.KeyLogger;

import com.google.android.ump.ConsentForm;

import com.google.android.ump.FormError;

import app.settings.AppSettings;

public final class InitResultCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final BannerAdManager owner;

    public InitResultCallback(BannerAdManager bannerAdManager) {
        this.owner = bannerAdManager;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        if (error != null) {
            KeyLogger.logError(error.code + ": " + error.message);
        }
        BannerAdManager bannerAdManager = this.owner;
        if (((AppSettings) bannerAdManager.appContext).consentInfo.canRequestAds()) {
            bannerAdManager.loadBannerAd();
            bannerAdManager.loadAppOpenAd();
        }
    }
}
