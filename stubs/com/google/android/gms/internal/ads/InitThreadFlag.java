// Stand-in for the Mobile Ads SDK's service flags (not rebuilt): both init-thread flags are off.
package com.google.android.gms.internal.ads;

public final class InitThreadFlag {

    public static final InitThreadFlag BACKGROUND = new InitThreadFlag(Boolean.FALSE);
    public static final InitThreadFlag WORKER = new InitThreadFlag(Boolean.FALSE);

    private final Object value;

    public InitThreadFlag(Object value) {
        this.value = value;
    }

    public Object read() {
        return value;
    }
}
