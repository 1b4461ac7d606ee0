// Stand-in for Crashlytics' common utilities (not rebuilt).
package crashlytics;

import android.content.Context;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

public final class CommonUtils {

    /**
     * This looks up names under the package name; Crashlytics prefers the app icon's resource
     * package.
     */
    public static int getResourcesIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", message, e);
            }
        }
    }
}
