// Stand-in for Crashlytics' common utilities (R8-named; not rebuilt).
package n7;

import android.content.Context;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

public final class f_2 {

    public static int d(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static void b(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", message, e);
            }
        }
    }
}
