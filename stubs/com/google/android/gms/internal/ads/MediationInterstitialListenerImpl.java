// Stand-in for the Mobile Ads SDK's mediation interstitial listener implementation (not rebuilt): holds the remote listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class MediationInterstitialListenerImpl implements MediationInterstitialListener {

    public final RemoteMediationListener remoteListener;

    public MediationInterstitialListenerImpl(RemoteMediationListener remoteListener) {
        this.remoteListener = remoteListener;
    }
}
