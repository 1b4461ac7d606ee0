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
    public final BannerAdManager host;

    public AdSizeLayoutListener(BannerAdManager bannerAdManager) {
        this.host = bannerAdManager;
    }

    @Override
    public final void onGlobalLayout() {
        BannerAdManager bannerAdManager = this.host;
        // The activity is taken as a BaseActivity, so the host must be built with the activity
        // constructor.
        BaseActivity activity = (BaseActivity) bannerAdManager.activity;
        // Layout fires many times; the adLoaded flag lets only the first pass set up and load the
        // banner.
        if (!bannerAdManager.adLoaded) {
            int i = 1;
            bannerAdManager.adLoaded = true;
            AdView bannerView = (AdView) bannerAdManager.adView;
            String localClassName = activity.getLocalClassName();
            localClassName.getClass();
            // Maps the activity name to an index, for example HomeActivity to 3 and so to
            // AD_UNIT_ID_HOME; unlisted names give -1 and the default unit.
            switch (localClassName) {
                case "SettingsActivity":
                    i = 0;
                    break;
                case "CompassActivity":
                    break;
                case "DurudIndex":
                    i = 2;
                    break;
                case "HomeActivity":
                    i = 3;
                    break;
                case "IndexActivity":
                    i = 4;
                    break;
                case "TranslationActivity":
                    i = 5;
                    break;
                case "DurudActivity":
                    i = 6;
                    break;
                default:
                    i = -1;
                    break;
            }
            String str;
            switch (i) {
                case 0:
                    str = "AD_UNIT_ID_SETTINGS";
                    break;
                case 1:
                    str = "AD_UNIT_ID_COMPASS";
                    break;
                case 2:
                    str = "AD_UNIT_ID_DURUD_INDEX";
                    break;
                case 3:
                    str = "AD_UNIT_ID_HOME";
                    break;
                case 4:
                    str = "AD_UNIT_ID_INDEX";
                    break;
                case 5:
                    str = "AD_UNIT_ID_TRANSLATION";
                    break;
                case 6:
                    str = "AD_UNIT_ID_DURUD";
                    break;
                default:
                    str = "AD_UNIT_ID_DEFAULT";
                    break;
            }
            bannerView.setAdUnitId(str);
            AdSize adSize;
            if (Build.VERSION.SDK_INT >= 30) {
                Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
                float width = ((RelativeLayout) bannerAdManager.adContainer).getWidth();
                // Before the container is measured its width is 0, so the whole window width is
                // used instead.
                if (width == 0.0f) {
                    width = bounds.width();
                }
                // Adaptive size takes dp: 1080 px at density 2.75 gives 392 dp.
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / activity.getResources().getDisplayMetrics().density));
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                float density = activity.getResources().getDisplayMetrics().density;
                // Older versions always use the full display width, not the container width.
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (displayMetrics.widthPixels / density));
            }
            ((AdView) bannerAdManager.adView).setAdSize(adSize);
            AdRequest.Builder requestBuilder = new AdRequest.Builder(5);
            AdRequest request = new AdRequest(requestBuilder);
            ((AdView) bannerAdManager.adView).loadAd(request);
        }
    }
}
