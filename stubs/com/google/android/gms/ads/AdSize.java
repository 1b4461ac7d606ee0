// Stand-in for the Mobile Ads SDK's ad size (not rebuilt): an anchored adaptive banner keeps the given width in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Keeps the standard 320x50 banner shape for the given width, between 50 and 90 dp high.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Fixed formula: width 360 gives 56, width 800 caps at 90.
        int height = Math.max(50, Math.min(90, widthDp * 50 / 320));
        return new AdSize(widthDp, height);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
