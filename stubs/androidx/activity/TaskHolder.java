// Stand-in for an androidx.activity internal task (not rebuilt): runTask() runs the task it holds.
package androidx.activity;

public final class TaskHolder {

    public final Runnable task;

    public TaskHolder(Runnable task) {
        this.task = task;
    }

    public static void runTask(TaskHolder holder) {
        holder.task.run();
    }
}
