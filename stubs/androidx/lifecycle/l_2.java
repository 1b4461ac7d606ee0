// Stand-in for the lifecycle events (R8 name of Lifecycle.Event, not rebuilt).
package androidx.lifecycle;

public enum l_2 {
    ON_PAUSE,
    ON_STOP
}
