// Stand-in for the Mobile Ads SDK's remote mediation listener (not rebuilt).
package com.google.android.gms.internal.ads;

public interface RemoteMediationListener {

    void onAdClosed();

    void onAdOpened();
}
