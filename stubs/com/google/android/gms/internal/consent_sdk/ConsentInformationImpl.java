// Stand-in for the consent SDK's consent information (not rebuilt): ads may be requested once an update has succeeded; like the SDK, it keeps that across launches, in the app's SharedPreferences.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentInformation;

public final class ConsentInformationImpl implements ConsentInformation {

    public final ConsentClient client;
    public final Object lock = new Object();
    public final ConsentRequestLog requestLog = new ConsentRequestLog();
    /** An info update has been requested and has not run yet. */
    public boolean updateInProgress;
    private final SharedPreferences store;

    public ConsentInformationImpl(ConsentClient client) {
        this.client = client;
        this.store = client.context.getSharedPreferences("consent_sdk", Context.MODE_PRIVATE);
    }

    /** Whether ads may be requested. */
    public boolean canRequestAds() {
        synchronized (lock) {
            return store.getBoolean("can_request_ads", false);
        }
    }

    /** Called by a successful update. */
    void allowAds() {
        store.edit().putBoolean("can_request_ads", true).apply();
    }
}
