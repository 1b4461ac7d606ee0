// Stand-in for androidx core's activity recreator internals (not rebuilt): the main handler; no reflective relaunch methods.
package compat;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreator {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Method requestRelaunchMethod;
    public static Method performStopMethod;
    public static Method performStopLegacyMethod;
    public static Field tokenField;
    public static Field mainThreadField;
}
