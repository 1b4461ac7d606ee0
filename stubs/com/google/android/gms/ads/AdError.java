// Stand-in for the Mobile Ads SDK's ad error (not rebuilt).
package com.google.android.gms.ads;

public final class AdError {

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
