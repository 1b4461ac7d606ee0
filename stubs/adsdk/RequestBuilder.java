// Stand-in for the Mobile Ads SDK's ad request builder (not rebuilt).
package adsdk;

public final class RequestBuilder {

    public final int kind;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
