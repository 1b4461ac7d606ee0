// Stand-in for an androidx.activity internal task (R8 name, not rebuilt): b() runs the task it holds.
package androidx.activity;

public final class m_2 {

    public final Runnable task;

    public m_2(Runnable task) {
        this.task = task;
    }

    public static void b(m_2 holder) {
        holder.task.run();
    }
}
