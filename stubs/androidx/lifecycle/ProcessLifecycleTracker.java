// Stand-in for the process lifecycle owner (not rebuilt): started/resumed counts, sent flags and its registry.
package androidx.lifecycle;

public final class ProcessLifecycleTracker {

    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public final LastEventRegistry registry = new LastEventRegistry();
}
