/*
 * Runs banner and interstitial ads for one activity. The constructor sends "HomeActivity" through
 * consent gathering first, while any other activity initializes the Mobile Ads SDK directly. Both
 * routes reach initializeMobileAdsSdk, which initializes the SDK once per process through a shared
 * atomic flag and then shows a banner and loads an interstitial. State shared across activities
 * lives in IConfig: consent information, the consent flag, the interstitial controller and the tap
 * counter. The host activity should forward onPause, onResume and onDestroy so the current banner
 * follows its lifecycle.
 */
package com.renbefen.punjsurah.admgr;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowMetrics;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.renbefen.punjsurah.R;
import com.renbefen.punjsurah.utils.IConfig;
import com.renbefen.punjsurah.utils.KeyLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public class AdsController {
    /**
     * The banner currently in the container; each classic or adaptive banner call destroys it and
     * replaces it.
     */
    public AdView mAdView;
    private final Activity cActivity;
    private final IConfig config;
    private RelativeLayout adContainer;
    /**
     * Cleared for each new adaptive banner so that only one layout pass after it requests an ad.
     */
    private boolean initialLayoutComplete = false;
    /**
     * Created the first time an offline banner is needed and reused after that, so hideBanner can
     * clear what it showed.
     */
    private LocalBannerController localBannerController;

    public AdsController(Activity activity) {
        this.config = IConfig.getInstance();
        this.cActivity = activity;
        String localClassName = activity.getLocalClassName();
        // getLocalClassName gives the class name relative to the package, so only a top-level
        // HomeActivity matches and gathers consent.
        switch (localClassName) {
            case "HomeActivity":
                gdprConsentInitialize();
                break;
            default:
                initializeMobileAdsSdk();
                break;
        }
    }

    /**
     * The request always uses the EEA debug geography. After the info update, the form loads and
     * shows only if required, and ads start once canRequestAds is true. The same check also runs
     * right after the request is sent, so consent stored by an earlier session starts ads without
     * waiting for the callback. The atomic flag in initializeMobileAdsSdk stops the two paths from
     * initializing twice.
     */
    public void gdprConsentInitialize() {
        KeyLogger.showLog("Initializing Consent gathering");
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(cActivity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .build();
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();
        config.consentInformation = UserMessagingPlatform.getConsentInformation(cActivity);
        config.consentInformation.requestConsentInfoUpdate(cActivity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(cActivity, loadAndShowError -> {
                    if (loadAndShowError != null) {
                        // Consent gathering failed.
                        KeyLogger.logError(String.format("%s: %s", loadAndShowError.getErrorCode(), loadAndShowError.getMessage()));
                    }

                    // Consent has been gathered.
                    if (config.consentInformation.canRequestAds()) {
                        KeyLogger.showLog("Consent has been gathered");
                        initializeMobileAdsSdk();
                    }
                }),
                request -> KeyLogger.logError(String.format("%s: %s", request.getErrorCode(), request.getMessage())));
        // Set as soon as the request is sent, before any callback runs;
        // FSController.loadFullScreenAd loads nothing until this flag is true.
        config.gdprConsentInitialized = true;
        if (config.consentInformation.canRequestAds()) {
            KeyLogger.showInfo("consentInformation.canRequestAds()");
            initializeMobileAdsSdk();
        }
    }

    private void initializeMobileAdsSdk() {
        // getAndSet returns the old value, so only the first caller sees false and initializes;
        // later callers skip straight to showing ads.
        if (config.mobileAdsInitialized.getAndSet(true)) {
            KeyLogger.showInfo("MobileAds already initialized");
            if (config.BANNER_ENABLE) showActiveBanner();
            if (config.FS_ADS_ENABLE) loadFullScreenAds();
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(cActivity, initializationStatus -> {
            if (config.BANNER_ENABLE) showActiveBanner();
            if (config.FS_ADS_ENABLE) loadFullScreenAds();
            KeyLogger.showLog("MobileAds initialized");
        });
    }

    public void showActiveBanner() {
        if (config.isNetworkAvailable(cActivity)) {
            // BANNER_TYPE 2 selects the adaptive banner, and any other value selects the
            // fixed-size classic banner.
            if (config.BANNER_TYPE == 2) {
                KeyLogger.showInfo("showAdaptiveBanner()");
                showAdaptiveBanner();
            } else {
                KeyLogger.showInfo("showClassicBanner()");
                showClassicBanner();
            }
        } else {
            KeyLogger.showInfo("Offline Banner");
            showOfflineBanner();
        }
    }

    /**
     * The local banner schedules showActiveBanner again after a delay, so the network check is
     * repeated and an AdMob banner takes over once the device is online.
     */
    private void showOfflineBanner() {
        if (localBannerController == null) {
            localBannerController = new LocalBannerController(cActivity);
        }
        localBannerController.showLocalBanner(this);
    }

    private void showClassicBanner() {
        // Clears any house banner first so it does not share the container with the AdMob banner.
        if (localBannerController != null) localBannerController.hideBanner();

        KeyLogger.showInfo("Showing Classic Banner Ad");
        // The cast requires the R.id.adView view to be a RelativeLayout.
        adContainer = (RelativeLayout) cActivity.findViewById(R.id.adView);
        adContainer.setVisibility(View.VISIBLE);
        // A banner from an earlier call is removed and destroyed before the new one is added.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adContainer.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        if (mAdView != null) { adContainer.removeView(mAdView); mAdView.destroy(); }
        mAdView = new AdView(cActivity);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(AdsParam.getBannerID(cActivity));
        adContainer.addView(mAdView, params1);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                KeyLogger.showLog("Ad failed to load: " + adError);
                super.onAdFailedToLoad(adError);
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void showAdaptiveBanner() {
        if (localBannerController != null) localBannerController.hideBanner();
        adContainer = (RelativeLayout) cActivity.findViewById(R.id.adView);
        // As in the classic banner, the earlier banner is removed from the container and destroyed
        // before the new one is added.
        if (mAdView != null) { adContainer.removeView(mAdView); mAdView.destroy(); }
        mAdView = new AdView(cActivity);
        adContainer.addView(mAdView);
        initialLayoutComplete = false;

        // Waits for layout so the container has a real width before sizing the ad. The flag is
        // cleared for each new banner, so the first layout pass after it requests the ad.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    if (!initialLayoutComplete) {
                        initialLayoutComplete = true;
                        mAdView.setAdUnitId(AdsParam.getBannerID(cActivity));
                        AdSize adSize = getAdSize();
                        mAdView.setAdSize(adSize);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        mAdView.loadAd(adRequest);
                    }
                });
    }

    /**
     * The FSController is stored in IConfig, so one instance outlives this controller and serves
     * every activity. It must be assigned before loadFullScreenAd runs, because that method loads
     * only when FS_ADS_CONTROLLER is non-null.
     */
    public void loadFullScreenAds() {
        if (config.FS_ADS_ENABLE) {
            if (config.FS_ADS_CONTROLLER == null) {
                config.FS_ADS_CONTROLLER = new FSController(cActivity);
                config.FS_ADS_CONTROLLER.loadFullScreenAd();
            } else {
                config.FS_ADS_CONTROLLER.loadFullScreenAd();
            }
        }
    }

    public void showFullScreenAds() {
        KeyLogger.showLog("showFullScreenAds() CLICK_COUNT: " + config.TapCliks);
        // The interstitial shows only once TapCliks reaches FS_ADS_DELAY; with a delay of 3, a
        // count of 3 shows it. If no ad is loaded yet, a load starts and the count is left as it
        // is, so the next call tries again. The count is reset only after a show.
        if (config.TapCliks >= config.FS_ADS_DELAY) {
            if (config.FS_ADS_CONTROLLER == null || config.FS_ADS_CONTROLLER.mInterstitialAd == null) {
                loadFullScreenAds();
            } else {
                config.FS_ADS_CONTROLLER.mInterstitialAd.show(cActivity);
                config.TapCliks = 0;
            }
        }
    }

    /**
     * Converts a pixel width to dp by dividing by the screen density. On Android 11 and later it
     * uses the container width, and falls back to the window width while the container still
     * measures 0. For example, 1080 px at a density of 2.75 gives 392.7, which the cast truncates
     * to 392 dp. Older versions always use the full display width.
     */
    private AdSize getAdSize() {
        // Determine the width to use for the ad width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics bDisplay = cActivity.getWindowManager().getCurrentWindowMetrics();
            Rect bBounds = bDisplay.getBounds();
            float cWidth = adContainer.getWidth();
            int adWidth = (int) ((cWidth == 0 ? bBounds.width() : cWidth) / cActivity.getResources().getDisplayMetrics().density);
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(cActivity, adWidth);
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            cActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            float adWidthPixels = displayMetrics.widthPixels;
            float density = cActivity.getResources().getDisplayMetrics().density;
            int adWidth = (int) (adWidthPixels / density);
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(cActivity, adWidth);
        }
    }

    /**
     * Null checks are needed because no banner exists until the SDK initialization callback has
     * run.
     */
    public void onPause() {
        if (mAdView != null) mAdView.pause();
    }

    public void onResume() {
        if (mAdView != null) mAdView.resume();
    }

    public void onDestroy() {
        if (mAdView != null) mAdView.destroy();
    }
}
