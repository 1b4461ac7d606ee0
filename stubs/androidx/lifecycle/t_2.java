// Stand-in for a lifecycle registry (R8 name, not rebuilt): keeps the last event it handled.
package androidx.lifecycle;

public final class t_2 {

    public l_2 lastEvent;

    public void d(l_2 event) {
        lastEvent = event;
    }
}
