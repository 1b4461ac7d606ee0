// Stand-in for Crashlytics' logger (not rebuilt): writes to the Android log.
package logging;

import android.util.Log;

public final class CrashLogger {

    public static final CrashLogger instance = new CrashLogger();

    public void debug(String message) {
        // Always logs, unlike Crashlytics, which checks Log.isLoggable first.
        Log.d("FirebaseCrashlytics", message);
    }

    public void warn(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
