// Stand-in for a measurement flag holder (not rebuilt): each flag reads as its default.
package com.google.android.gms.internal.measurement;

public final class a8 {

    public static final a8 a = new a8(Boolean.FALSE);

    public final Object value;

    public a8(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
