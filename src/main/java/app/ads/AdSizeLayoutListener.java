/*
 * Runs once on the first global layout pass after a banner is attached. It picks an ad unit from
 * the hosting activity's class name, sizes an anchored adaptive banner to the available width in
 * dp, and loads an ad request into the host's current AdView. All state is read from and written
 * to the BannerAdManager host. The host's adLoaded flag stops later layout passes from repeating
 * this work until loadBannerAd resets it for a new banner.
 */
package app.ads;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import base.BaseActivity;

public final class AdSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The manager whose AdView, container and activity are read here; loadBannerAd builds these
     * before registering this listener.
     */
    public final BannerAdManager host;

    public AdSizeLayoutListener(BannerAdManager bannerAdManager) {
        this.host = bannerAdManager;
    }

    @Override
    public final void onGlobalLayout() {
        BannerAdManager bannerAdManager = this.host;
        BaseActivity activity = (BaseActivity) bannerAdManager.activity;
        // Layout passes repeat while the listener stays registered, so the flag is set before any
        // work to make only the first pass load.
        if (!bannerAdManager.adLoaded) {
            // Starts at 1, so CompassActivity, whose case leaves it unchanged, maps to the compass
            // unit. Unknown class names become -1 and fall to the default unit.
            int unitIndex = 1;
            bannerAdManager.adLoaded = true;
            AdView bannerView = (AdView) bannerAdManager.adView;
            String localClassName = activity.getLocalClassName();
            switch (localClassName) {
                case "SettingsActivity":
                    unitIndex = 0;
                    break;
                case "CompassActivity":
                    break;
                case "DurudIndex":
                    unitIndex = 2;
                    break;
                case "HomeActivity":
                    unitIndex = 3;
                    break;
                case "IndexActivity":
                    unitIndex = 4;
                    break;
                case "TranslationActivity":
                    unitIndex = 5;
                    break;
                case "DurudActivity":
                    unitIndex = 6;
                    break;
                default:
                    unitIndex = -1;
                    break;
            }
            String adUnitId;
            // Example: getLocalClassName() returning "HomeActivity" gives index 3 and so the home
            // unit id.
            switch (unitIndex) {
                case 0:
                    adUnitId = "AD_UNIT_ID_SETTINGS";
                    break;
                case 1:
                    adUnitId = "AD_UNIT_ID_COMPASS";
                    break;
                case 2:
                    adUnitId = "AD_UNIT_ID_DURUD_INDEX";
                    break;
                case 3:
                    adUnitId = "AD_UNIT_ID_HOME";
                    break;
                case 4:
                    adUnitId = "AD_UNIT_ID_INDEX";
                    break;
                case 5:
                    adUnitId = "AD_UNIT_ID_TRANSLATION";
                    break;
                case 6:
                    adUnitId = "AD_UNIT_ID_DURUD";
                    break;
                default:
                    adUnitId = "AD_UNIT_ID_DEFAULT";
                    break;
            }
            bannerView.setAdUnitId(adUnitId);
            AdSize adSize;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
                float width = ((RelativeLayout) bannerAdManager.adContainer).getWidth();
                // The container reports 0 before it has been measured, so the full window width is
                // used instead.
                if (width == 0.0f) {
                    width = bounds.width();
                }
                // Converts pixels to dp, truncating the fraction; for example, 1080 px at density
                // 2.75 gives 392 dp.
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / activity.getResources().getDisplayMetrics().density));
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // Before Android R, the default display's full pixel width is used rather than the
                // container's width.
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                float density = activity.getResources().getDisplayMetrics().density;
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (displayMetrics.widthPixels / density));
            }
            ((AdView) bannerAdManager.adView).setAdSize(adSize);
            AdRequest.Builder requestBuilder = new AdRequest.Builder(5);
            AdRequest request = new AdRequest(requestBuilder);
            ((AdView) bannerAdManager.adView).loadAd(request);
        }
    }
}
