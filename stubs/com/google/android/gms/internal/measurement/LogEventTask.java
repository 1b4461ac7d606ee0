// Stand-in for the Firebase Analytics event task: writes the event and its parameters to the log.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public class LogEventTask implements Runnable {

    private final String origin, name;
    private final Bundle params;

    public LogEventTask(MeasurementClient client, String origin, String name, Bundle params, boolean fromApp) {
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.i("FA", "event " + name + (origin == null ? "" : " (" + origin + ")") + " " + params);
    }
}
