// Stand-in for the Mobile Ads SDK's ad request (not rebuilt), built from its builder.
package adsdk;

public final class AdRequestData {

    public final RequestBuilder builder;

    public AdRequestData(RequestBuilder builder) {
        this.builder = builder;
    }
}
