// Stand-in for the Mobile Ads SDK's ad-overlay listener (not rebuilt): onOverlayAction() reports the overlay action.
package com.google.android.gms.internal.ads;

public interface OverlayActionListener {

    void onOverlayAction();
}
