// Stand-in for the Mobile Ads SDK's debug log (not rebuilt).
package f4;

import android.util.Log;

public final class Logger {

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
