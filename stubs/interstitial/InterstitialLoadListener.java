// Stand-in for the Mobile Ads SDK's interstitial load callback (not rebuilt).
package interstitial;

import adsdk.LoadError;

public abstract class InterstitialLoadListener {

    public void onLoadFailed(LoadError error) {
    }

    public void onLoaded(Object ad) {
    }
}
