// Stand-in for the Firebase Analytics current-screen task: writes the screen name to the log.
package com.google.android.gms.internal.measurement;

import android.util.Log;

public class SetCurrentScreenTask implements Runnable {

    private final String screen;

    public SetCurrentScreenTask(MeasurementClient client, String screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        Log.i("FA", "screen " + screen);
    }
}
