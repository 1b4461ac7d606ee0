package app.ads;

import com.google.android.gms.internal.measurement.c5_2;

import consentui.ConsentError;

import settings.AppSettings;

public final class InitResultCallback {
    public final BannerAdManager owner;

    public InitResultCallback(BannerAdManager bannerAdManager) {
        this.owner = bannerAdManager;
    }

    public final void onInitResult(ConsentError error) {
        // A consent error is only reported; ads may still load if consent allows it.
        if (error != null) {
            c5_2.t(error.code + ": " + error.message);
        }
        BannerAdManager bannerAdManager = this.owner;
        // Banner and app-open ads load only when the consent info says ads can be requested.
        if (((AppSettings) bannerAdManager.appContext).consentInfo.a()) {
            bannerAdManager.loadBannerAd();
            bannerAdManager.loadAppOpenAd();
        }
    }
}
