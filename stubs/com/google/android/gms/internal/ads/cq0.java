// Stand-in for the Mobile Ads SDK's mediation interstitial listener implementation (not rebuilt): holds the remote listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class cq0 implements MediationInterstitialListener {

    public final Object w;

    public cq0(er remote) {
        this.w = remote;
    }
}
