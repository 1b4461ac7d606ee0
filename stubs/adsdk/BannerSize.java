// Stand-in for the Mobile Ads SDK's ad size (not rebuilt): an adaptive banner keeps the given width in dp.
package adsdk;

import android.content.Context;

public final class BannerSize {

    public final int width;
    public final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Keeps the standard 320x50 banner shape for the given width, between 50 and 90 dp high.
     */
    public static BannerSize adaptive(Context context, int widthDp) {
        int height = Math.max(50, Math.min(90, widthDp * 50 / 320));
        return new BannerSize(widthDp, height);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
