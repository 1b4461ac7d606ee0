// Stand-in for a Mobile Ads SDK flag key (not rebuilt): a flag with its default value.
package com.google.android.gms.internal.ads;

public final class pk {

    public final Object defaultValue;

    public pk(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
