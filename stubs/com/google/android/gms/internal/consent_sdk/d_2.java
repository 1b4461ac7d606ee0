// Stand-in for the consent SDK's client (not rebuilt): one per process (per application object), holding the consent information and its executor.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class d_2 {

    public static d_2 instance;

    public final Context context;
    /** Runs the consent update after the request call has returned, as the SDK's background executor does. */
    public final Executor c = command -> new Handler(Looper.getMainLooper()).post(command);
    public final c7_2 h;
    public Object b;
    public Object e;
    public Object i;
    public Object a_3;

    private d_2(Context context) {
        this.context = context;
        this.h = new c7_2(new a3_2(this));
    }

    public static synchronized d_2 v(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new d_2(context.getApplicationContext());
        }
        return instance;
    }

    /** Logs the settings that were loaded. */
    public static void m(String message, org.json.JSONObject json) {
        android.util.Log.d("FirebaseCrashlytics", message + json);
    }
}
