// Stand-in for the Mobile Ads SDK's client logger (not rebuilt): writes to the Android log.
package adutil;

import android.util.Log;

public final class AdLog {

    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
