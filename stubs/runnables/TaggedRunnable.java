// Stand-in for androidx core's recreator tasks (not rebuilt): kind 5 unregisters the callbacks from the application.
package runnables;

import android.app.Application;

public final class TaggedRunnable implements Runnable {

    public final Object first;
    public final int kind;
    public final Object second;

    public TaggedRunnable(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((Application) first).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) second);
        }
    }
}
