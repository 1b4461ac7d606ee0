// Stand-in for a measurement flag holder (not rebuilt): each flag reads as its default.
package com.google.android.gms.internal.measurement;

public final class k9_2 {

    public static final k9_2 a = new k9_2(Boolean.FALSE);

    public final Object value;

    public k9_2(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
