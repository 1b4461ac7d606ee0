// Stand-in for an androidx.activity internal (not rebuilt): holds a pending task.
package androidx.activity;

public final class PendingTaskHolder {

    public Runnable pendingTask;
}
