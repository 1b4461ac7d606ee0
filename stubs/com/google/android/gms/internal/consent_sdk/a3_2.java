// Stand-in for the consent SDK's consent information (not rebuilt): ads may be requested once an update has succeeded; like the SDK, it keeps that across launches, in the app's SharedPreferences.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentInformation;

public final class a3_2 implements ConsentInformation {

    public final d_2 b;
    public final Object c = new Object();
    public final ConsentRequestLog d = new ConsentRequestLog();
    public boolean e;
    private final SharedPreferences store;

    public a3_2(d_2 client) {
        this.b = client;
        this.store = client.context.getSharedPreferences("consent_sdk", Context.MODE_PRIVATE);
    }

    /** Whether ads may be requested. */
    public boolean a() {
        synchronized (c) {
            return store.getBoolean("can_request_ads", false);
        }
    }

    /** Called by a successful update. */
    void allowAds() {
        store.edit().putBoolean("can_request_ads", true).apply();
    }
}
