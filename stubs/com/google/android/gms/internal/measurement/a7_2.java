// Stand-in for a measurement flag-set supplier (not rebuilt): get() gives the flag set.
package com.google.android.gms.internal.measurement;

public final class a7_2 {

    public static final a7_2 w = new a7_2();

    public Object get() {
        return this;
    }
}
