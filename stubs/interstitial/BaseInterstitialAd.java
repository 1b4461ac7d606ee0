// Stand-in for the Mobile Ads SDK's interstitial ad (not rebuilt): a load answers through the callback on the main thread, failing when offline.
package interstitial;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import adsdk.AdRequestData;
import adsdk.LoadError;

import com.google.android.gms.internal.ads.tp;

public abstract class BaseInterstitialAd {

    public static void load(Context context, String adUnitId, AdRequestData request, InterstitialLoadListener callback) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean online = connectivity.getActiveNetworkInfo() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                callback.onLoaded(new tp(adUnitId));
            } else {
                callback.onLoadFailed(new LoadError(2, "Network error."));
            }
        });
    }
}
