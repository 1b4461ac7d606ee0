// Stand-in for the Mobile Ads SDK's debug log (not rebuilt).
package adutil;

import android.util.Log;

public final class Logger {

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
