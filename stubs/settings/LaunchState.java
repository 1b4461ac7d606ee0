// Stand-in for the Google Play services task helpers (not rebuilt): an already completed result.
package settings;

import tasks.AsyncResult;

public final class LaunchState {

    public static AsyncResult completed(Object value) {
        return new AsyncResult(value, null);
    }
}
