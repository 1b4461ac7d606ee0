// Stand-in for the Mobile Ads SDK's ad request (not rebuilt), built from its Builder.
package com.google.android.gms.ads;

public final class AdRequest {

    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    /** The SDK's ad request builder. */
    public static final class Builder {

        public final int kind;

        public Builder(int kind) {
            this.kind = kind;
        }
    }
}
