// Stand-in for Play services' Preconditions: a null argument throws; off the main thread, checkMainThread throws.
package com.google.android.gms.common.internal;

import android.os.Looper;

public final class Preconditions {

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
