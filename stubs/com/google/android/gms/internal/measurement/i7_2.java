// Stand-in for a measurement flag holder (not rebuilt): each flag reads as its default.
package com.google.android.gms.internal.measurement;

public final class i7_2 {

    public static final i7_2 b = new i7_2(Boolean.FALSE);

    public final Object value;

    public i7_2(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
