// Stand-in for the process lifecycle owner (R8 name, not rebuilt): resumed/started counts, sent flags and its registry.
package androidx.lifecycle;

public final class c0_2 {

    public int v;
    public int w;
    public boolean x;
    public boolean y;
    public final t_2 A = new t_2();
}
