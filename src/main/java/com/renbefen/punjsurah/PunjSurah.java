/*
 * Application subclass that holds the shared FirebaseAnalytics instance. Either init or an
 * activity must assign analytics before logPageAction or setCurrentScreen runs, because both read
 * its measurementClient. logPageAction sends a "user_action" event carrying the page name and
 * prints, then swallows, any exception. setCurrentScreen has no such catch.
 */
package com.renbefen.punjsurah;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.SetCurrentScreenTask;
import com.google.firebase.analytics.FirebaseAnalytics;

public class PunjSurah extends Application {

    public FirebaseAnalytics analytics;

    /**
     * Attaches analytics; Home calls this before it reports its screen.
     */
    public final void init(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public final void logPageAction(String page) {
        try {
            // The bundle fixes the title to "action" and puts the caller's page name under "page".
            Bundle eventBag = new Bundle();
            eventBag.putString("title", "action");
            eventBag.putString("page", page);
            MeasurementClient measurement = analytics.measurementClient;
            measurement.execute(new LogEventTask(measurement, null, "user_action", eventBag, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setCurrentScreen(String screen) {
        MeasurementClient measurement = analytics.measurementClient;
        // The screen name goes straight to the measurement client as its own task.
        measurement.execute(new SetCurrentScreenTask(measurement, screen));
    }

}
