// Stand-in for a measurement flag-set supplier (not rebuilt): w.v.v is the memoized flag set.
package com.google.android.gms.internal.measurement;

public final class i9 {

    public static final i9 w = new i9();

    public final Memo v = new Memo(new j9());

    public static final class Memo {
        public final Object v;

        Memo(Object v) {
            this.v = v;
        }
    }
}
