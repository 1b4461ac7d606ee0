// Stand-in for the Mobile Ads SDK's banner view (not rebuilt): takes its size and request and measures to that size.
package adsdk;

import android.content.Context;

public class BannerView extends BaseBannerView {

    private BannerSize adSize;
    private AdRequestData request;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public BannerSize getAdSize() {
        return adSize;
    }

    public void loadRequest(AdRequestData request) {
        this.request = request;
    }

    public AdRequestData getRequest() {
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
