/*
 * Detects a first launch for each app version code and checks the current year against the
 * approved year from AppSettings.
 */
package com.renbefen.punjsurah.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.settings.AppSettings;

import java.util.Calendar;
import java.util.Objects;

public class KeyKeeper {

    private static final String PREF_NAME = "renbefen.punjsurah_";
    private static final String PREF_FRESH_LAUNCH = "FRESH_LAUNCH";
    public static boolean freshLaunched = true;

    public static synchronized boolean appFreshLaunched(Context context) {
        // The version code is part of the file name, so each new version code gets a fresh file
        // and counts as a first launch again. If the lookup fails, the suffix is 0.
        String prefName = PREF_NAME + getAppVersion(context);
        if (freshLaunched) {
            SharedPreferences prefs = context.getSharedPreferences(prefName, 0);
            // On a fresh launch the first call returns true and stores false. The next call in the
            // same process reads that false back, so callers must keep the first result.
            freshLaunched = prefs.getBoolean(PREF_FRESH_LAUNCH, freshLaunched);
            if (freshLaunched) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(PREF_FRESH_LAUNCH, false);
                editor.apply();
            }
        }
        return freshLaunched;
    }

    public static int getAppVersion(Context cxt) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = cxt.getPackageManager().getPackageInfo(
                    cxt.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            return packageInfo.versionCode;
        } else
            return 0;
    }

    public static boolean appLifeSpanValid(Context context) {
        AppSettings config = AppSettings.from(context);
        Calendar calendar = Calendar.getInstance();
        // Throws NullPointerException when AppSettings.from returns null.
        Objects.requireNonNull(config);
        // Valid through the whole of apYear; with the default 2030, the year 2031 fails.
        return calendar.get(Calendar.YEAR) <= config.apYear;
    }

}
