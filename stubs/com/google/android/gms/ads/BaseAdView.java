// Stand-in for the Mobile Ads SDK's base ad view (not rebuilt): a plain FrameLayout that keeps its unit id and state.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {

    public static final int RUNNING = 0;
    public static final int PAUSED = 1;
    public static final int DESTROYED = 2;

    private String adUnitId;
    private int state = RUNNING;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void pause() {
        if (state != DESTROYED) {
            // Only the state changes; the SDK's view also pauses the ad.
            state = PAUSED;
        }
    }

    public void resume() {
        if (state != DESTROYED) {
            state = RUNNING;
        }
    }

    public void destroy() {
        state = DESTROYED;
        removeAllViews();
    }

    public int getState() {
        return state;
    }
}
