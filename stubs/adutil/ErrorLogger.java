// Stand-in for the Mobile Ads SDK's error log (not rebuilt).
package adutil;

import android.util.Log;

public final class ErrorLogger {

    public static void error(String message) {
        Log.e("Ads", message);
    }
}
