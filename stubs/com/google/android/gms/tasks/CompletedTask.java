// Stand-in for the Play services Tasks library's own Task implementation (not rebuilt): a finished task holding its
// result.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public class CompletedTask {

    public final Object result;

    public CompletedTask(Object result) {
        this.result = result;
    }

    /** Runs the continuation on the executor; the continuation's own task is the result. */
    public CompletedTask onSuccessTask(Executor executor, library.ValueListener continuation) {
        executor.execute(() -> continuation.onValue(result));
        // Returns this task; Play services returns a task that completes with the continuation's
        // task.
        return this;
    }
}
