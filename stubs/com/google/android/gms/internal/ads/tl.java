// Stand-in for the Mobile Ads SDK's service flags (not rebuilt): both init-thread flags are off.
package com.google.android.gms.internal.ads;

public final class tl {

    public static final tl a = new tl(Boolean.FALSE);
    public static final tl b = new tl(Boolean.FALSE);

    private final Object value;

    public tl(Object value) {
        this.value = value;
    }

    public Object u() {
        return value;
    }
}
