// Stand-in for the Mobile Ads SDK's full-screen content callback (not rebuilt).
package adsdk;

import adcore.AdError;

public abstract class FullScreenContentListener {

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdError error) {
    }

    public void onAdShowed() {
    }
}
