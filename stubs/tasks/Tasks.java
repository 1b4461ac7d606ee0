// Stand-in for the Google Play services task helpers (not rebuilt): an already completed result.
package tasks;

public final class Tasks {

    public static AsyncResult forResult(Object value) {
        return new AsyncResult(value, null);
    }
}
