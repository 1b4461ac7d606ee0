/*
 * Thin wrappers over android.util.Log that send debug, error and info messages under the single
 * tag Status.
 */
package com.renbefen.punjsurah.utils;

import android.util.Log;

public class KeyLogger {
    public static void showLog(String message) {
        Log.d("Status", message);
    }

    public static void logError(String message) {
        Log.e("Status", message);
    }

    public static void showInfo(String message) {
        Log.i("Status", message);
    }
}
