// Stand-in for the Firebase Analytics measurement client: runs each logging task at once.
package com.google.android.gms.internal.measurement;

public class j1_2 {

    public final void c(Runnable task) {
        task.run();
    }
}
