// Stand-in for the consent SDK's info-update task (not rebuilt): online, the update succeeds and allows ad requests; offline it fails. Listeners run on the main thread.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;

import consent.RequestParams;

import consentui.ConsentError;

public final class f7_2 implements Runnable {

    private final d_2 client;
    private final Activity activity;
    private final RequestParams params;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener success;
    private final ConsentInformation.OnConsentInfoUpdateFailureListener failure;
    private final int kind;

    public f7_2(d_2 client, Activity activity, RequestParams params,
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
        a3_2 info = (a3_2) client.h.b();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean online = connectivity.getActiveNetworkInfo() != null;
        synchronized (info.c) {
            info.e = false;
            if (online) {
                info.allowAds();
            }
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (online) {
            main.post(success::onConsentInfoUpdateSuccess);
        } else {
            main.post(() -> failure.onConsentInfoUpdateFailure(new ConsentError(2, "No network connection.")));
        }
    }
}
