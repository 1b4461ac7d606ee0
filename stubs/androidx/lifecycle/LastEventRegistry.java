// Stand-in for a lifecycle registry (not rebuilt): keeps the last event it handled.
package androidx.lifecycle;

public final class LastEventRegistry {

    public Lifecycle.Event lastEvent;

    public void handleLifecycleEvent(Lifecycle.Event event) {
        lastEvent = event;
    }
}
