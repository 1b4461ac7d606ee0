// Stand-in for the Mobile Ads SDK's ad-overlay listener (not rebuilt): G() reports the overlay action.
package com.google.android.gms.internal.ads;

public interface o80 {

    void G();
}
