// Stand-in for a measurement flag-set supplier (not rebuilt): w.v.v is the memoized flag set.
package com.google.android.gms.internal.measurement;

public final class y7_2 {

    public static final y7_2 w = new y7_2();

    public final Memo v = new Memo(new z7_2());

    public static final class Memo {
        public final Object v;

        Memo(Object v) {
            this.v = v;
        }
    }
}
