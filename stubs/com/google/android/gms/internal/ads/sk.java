// Stand-in for the Mobile Ads SDK's flag registry (not rebuilt): the flags the app reads, all off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class sk {

    public static final pk sc = new pk(Boolean.FALSE);
    public static final pk qe = new pk(Boolean.FALSE);
    public static final pk n5 = new pk(Boolean.FALSE);
    public static final pk m5 = new pk(Boolean.FALSE);

    /** Loads the flags for the context; the stand-in keeps the defaults. */
    public static void a(Context context) {
    }
}
