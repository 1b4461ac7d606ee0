/*
 * Queued on MobileAdsState while the Mobile Ads SDK initializes. When initialization completes, it
 * loads the banner and the interstitial for the manager that registered it.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class OwnerRef implements OnInitializationCompleteListener {
    public final BannerAdManager target;

    public OwnerRef(BannerAdManager bannerAdManager) {
        this.target = bannerAdManager;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        target.loadBannerAd();
        target.loadAppOpenAd();
    }
}
