// Stand-in for the consent SDK's consent information (not rebuilt): ads may be requested once an update has succeeded.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;

public final class a3_2 implements ConsentInformation {

    public final d_2 b;
    public final Object c = new Object();
    public final ConsentRequestLog d = new ConsentRequestLog();
    public boolean e;
    boolean canRequestAds;

    public a3_2(d_2 client) {
        this.b = client;
    }

    /** Whether ads may be requested. */
    public boolean a() {
        synchronized (c) {
            return canRequestAds;
        }
    }
}
