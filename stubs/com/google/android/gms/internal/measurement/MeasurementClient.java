// Stand-in for the Firebase Analytics measurement client: runs each logging task at once.
package com.google.android.gms.internal.measurement;

public class MeasurementClient {

    public final void execute(Runnable task) {
        task.run();
    }
}
