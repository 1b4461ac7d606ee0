// Stand-in for the Mobile Ads SDK's load error (not rebuilt).
package com.google.android.gms.ads;

public final class LoadAdError {

    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
