// Stand-in for the Mobile Ads SDK's mediation interstitial listener (not rebuilt).
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
}
