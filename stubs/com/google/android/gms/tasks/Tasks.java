// Stand-in for the Play services Tasks factory: forResult() gives a finished task with the value.
package com.google.android.gms.tasks;

public final class Tasks {

    public static CompletedTask forResult(Object value) {
        return new CompletedTask(value);
    }
}
