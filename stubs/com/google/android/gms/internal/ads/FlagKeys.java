// Stand-in for the Mobile Ads SDK's flag registry (not rebuilt): the flags the app reads, all off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class FlagKeys {

    /** Lets the SDK initialize off the calling thread. */
    public static final FlagKey BACKGROUND_INIT = new FlagKey(Boolean.FALSE);
    /** Sends ad launches through the tracked launch. */
    public static final FlagKey TRACKED_LAUNCH = new FlagKey(Boolean.FALSE);
    /** Opts an opened link out of custom tabs. */
    public static final FlagKey CUSTOM_TAB_OPT_OUT = new FlagKey(Boolean.FALSE);
    /** Opens a link as a custom-tab intent. */
    public static final FlagKey CUSTOM_TAB_INTENT = new FlagKey(Boolean.FALSE);

    /** Loads the flags for the context; the stand-in keeps the defaults. */
    public static void initialize(Context context) {
    }
}
