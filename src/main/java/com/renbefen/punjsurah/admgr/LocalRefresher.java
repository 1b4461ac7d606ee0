/*
 * Runs a callback once, 60,000 ms later, on the Looper of the thread that calls delay.
 */
package com.renbefen.punjsurah.admgr;

import android.os.Handler;

class LocalRefresher {
    static void delay(DelayCallback callback) {
        new Handler().postDelayed(callback::afterDelay, 1000 * 60);
    }

    public interface DelayCallback {
        void afterDelay();
    }
}
