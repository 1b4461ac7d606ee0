// Stand-in for the consent SDK's client (not rebuilt): one per process (per application object), holding the consent information (h) and its executor (c). AppTaskHelper also reaches it as Crashlytics' settings controller, so its fields keep their short names.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ConsentClient {

    public static ConsentClient instance;

    public final Context context;
    /** Runs the consent update after the request call has returned, as the SDK's background executor does. */
    public final Executor c = command -> new Handler(Looper.getMainLooper()).post(command);
    public final ConsentInformationProvider h;
    public Object b;
    public Object e;
    public Object i;
    public Object a_3;

    private ConsentClient(Context context) {
        this.context = context;
        this.h = new ConsentInformationProvider(new ConsentInformationImpl(this));
    }

    public static synchronized ConsentClient getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ConsentClient(context.getApplicationContext());
        }
        return instance;
    }

    /** Logs the settings that were loaded. */
    public static void logSettings(String message, org.json.JSONObject json) {
        android.util.Log.d("FirebaseCrashlytics", message + json);
    }
}
