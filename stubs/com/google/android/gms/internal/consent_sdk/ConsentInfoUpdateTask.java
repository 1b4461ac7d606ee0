// Stand-in for the consent SDK's info-update task (not rebuilt): online, the update succeeds and allows ad requests; offline it fails. Listeners run on the main thread.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;

public final class ConsentInfoUpdateTask implements Runnable {

    private final ConsentClient client;
    private final Activity activity;
    /**
     * Never read here, so debug settings and the under-age tag have no effect, unlike the consent
     * SDK.
     */
    private final ConsentRequestParameters params;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener success;
    private final ConsentInformation.OnConsentInfoUpdateFailureListener failure;
    private final int kind;

    public ConsentInfoUpdateTask(ConsentClient client, Activity activity, ConsentRequestParameters params,
                ConsentInformation.OnConsentInfoUpdateSuccessListener success,
                ConsentInformation.OnConsentInfoUpdateFailureListener failure, int kind) {
        this.client = client;
        this.activity = activity;
        this.params = params;
        this.success = success;
        this.failure = failure;
        this.kind = kind;
    }

    @Override
    public void run() {
        ConsentInformationImpl info = (ConsentInformationImpl) client.h.get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only connectivity decides; no consent status is fetched from a server, as the SDK does.
        boolean online = connectivity.getActiveNetworkInfo() != null;
        synchronized (info.lock) {
            info.updateInProgress = false;
            if (online) {
                info.allowAds();
            }
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (online) {
            main.post(success::onConsentInfoUpdateSuccess);
        } else {
            main.post(() -> failure.onConsentInfoUpdateFailure(new FormError(2, "No network connection.")));
        }
    }
}
