// Stand-in for a Mobile Ads SDK flag key (not rebuilt): a flag with its default value.
package com.google.android.gms.internal.ads;

public final class FlagKey {

    public final Object defaultValue;

    public FlagKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
