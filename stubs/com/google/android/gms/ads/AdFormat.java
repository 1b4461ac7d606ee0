// Stand-in for the Mobile Ads SDK's ad format list (not rebuilt).
package com.google.android.gms.ads;

public enum AdFormat {
    INTERSTITIAL,
    REWARDED,
    APP_OPEN_AD
}
