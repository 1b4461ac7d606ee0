// Stand-in for the Mobile Ads SDK's banner view (not rebuilt): takes its size and request and measures to that size.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {

    private AdSize adSize;
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void loadAd(AdRequest request) {
        // Only keeps the request; the SDK's AdView also loads an ad.
        this.request = request;
    }

    public AdRequest getRequest() {
        return request;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}
