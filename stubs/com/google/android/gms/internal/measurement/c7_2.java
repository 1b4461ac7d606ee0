// Stand-in for the measurement service's flag set (not rebuilt): each flag reads as its default.
package com.google.android.gms.internal.measurement;

public final class c7_2 {

    public static final c7_2 l = new c7_2("");
    public static final c7_2 o0 = new c7_2(0L);
    public static final c7_2 r = new c7_2(0L);
    public static final c7_2 M = new c7_2("");
    public static final c7_2 A = new c7_2(0L);
    public static final c7_2 L = new c7_2(0L);
    public static final c7_2 O = new c7_2(0L);
    public static final c7_2 Q = new c7_2(0L);
    public static final c7_2 f0 = new c7_2(0L);

    public final Object value;

    public c7_2(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
