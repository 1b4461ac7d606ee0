// Stand-in for the Mobile Ads SDK's ad format list (not rebuilt).
package adsdk;

public enum AdKind {
    INTERSTITIAL,
    REWARDED,
    APP_OPEN_AD
}
