// Stand-in for Google Play services' preconditions (not rebuilt).
package app.parcel;

import android.os.Looper;

public final class Checks {

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
