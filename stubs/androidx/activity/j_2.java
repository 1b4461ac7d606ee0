// Stand-in for an androidx.activity internal (R8 name, not rebuilt): holds a pending task.
package androidx.activity;

public final class j_2 {

    public Runnable w;
}
