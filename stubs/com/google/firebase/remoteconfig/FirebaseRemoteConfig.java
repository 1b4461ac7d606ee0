// Stand-in for Firebase Remote Config (no server here): online, a fetch activates the in-app defaults as the fetched values; offline it fails.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;
    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, Object> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return new Task<>(true, null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
        return new Task<>(true, null);
    }

    /** No server answers, so the fetched values are the defaults; the result tells whether they changed. */
    public Task<Boolean> fetchAndActivate() {
        if (!online()) {
            Log.w("RemoteConfig", "fetch failed: no network");
            return new Task<>(false, false);
        }
        boolean changed = !active.equals(defaults);
        active.clear();
        active.putAll(defaults);
        Log.i("RemoteConfig", "activated " + active.size() + " values, interval "
                + (settings == null ? "default" : settings.minimumFetchIntervalInSeconds + "s"));
        return new Task<>(true, changed);
    }

    /** The SDK reaches the application through its default app; here the platform names it. */
    private static boolean online() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    public String getString(String key) {
        // Defaults are only read after a fetch; Remote Config falls back to them before.
        Object value = active.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim().toLowerCase();
        // Remote Config also reads "t" and "y" as true.
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }
}
