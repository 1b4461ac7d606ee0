// Stand-in for an R8-named library helper with two roles (not rebuilt): t() logs an error like utils.KeyLogger.logError; u() is emoji2's metadata-list reader, which keeps the font's metadata buffer.
package com.google.android.gms.internal.measurement;

import android.util.Log;

import java.nio.ByteBuffer;

public final class c5_2 {

    public static void t(String message) {
        Log.e("Status", message);
    }

    public static Object u(ByteBuffer buffer) {
        return buffer.asReadOnlyBuffer();
    }
}
