/*
 * Fetches remote configuration values, copies them into the shared AppSettings singleton, and
 * reports the outcome through a RemoteListner callback. The constructor sets the fetch interval
 * and registers defaults taken from the current settings. It then starts an asynchronous
 * fetch-and-activate. Only on success does applyRetrievedConfig overwrite the settings fields and
 * persist them with saveRemoteConfig, before the listener is told.
 */
package com.renbefen.punjsurah.fbconfig;

import app.settings.AppSettings;

import com.renbefen.punjsurah.utils.Keys;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;

/**
 * Loads Firebase Remote Config once on construction and copies the fetched values into the shared
 * AppSettings, then reports the outcome to the listener.
 */
public class AppRemoteConfig {

    private final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    private final RemoteListner listner;
    private final AppSettings config;

    public AppRemoteConfig(RemoteListner listner) {
        this.listner = listner;
        config = AppSettings.getInstance();
        // rcQuickMode gives a zero minimum fetch interval, so every construction goes to the
        // server. Otherwise values fetched within the last 3600 seconds are reused from the cache.
        long fetchInterval = config.rcQuickMode ? 0 : 3600;
        remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(fetchInterval)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // Defaults come from the current settings values, so a key missing on the server keeps the
        // app's present setting.
        remoteConfig.setDefaultsAsync(getDefaultValues());
        // The listener is called exactly once, with false on a failed fetch, and the settings are
        // then left untouched.
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                this.applyRetrievedConfig();
                this.listner.OnRemoteConfigReceived(true);
            } else
                this.listner.OnRemoteConfigReceived(false);
        });
    }

    private void applyRetrievedConfig() {

        // updateVersionCode only ever rises: with 12 stored and 10 fetched it stays 12, while 15
        // fetched replaces it.
        int vcode = (int) remoteConfig.getLong(Keys.key_update_vcode);
        if (config.updateVersionCode < vcode)
            config.updateVersionCode = vcode;
        String _approvedYear = remoteConfig.getString(Keys.key_approved_year);
        // An empty or one-character value leaves apYear at its current setting instead of
        // replacing it.
        if (_approvedYear.length() > 1) {
            config.apYear = Integer.parseInt(_approvedYear);
        }
        config.dvmActive = remoteConfig.getBoolean(Keys.key_dvm_active);
        config.forcedVersion = (int) remoteConfig.getLong(Keys.key_forced_vcode);
        config.fbAnalytics = remoteConfig.getBoolean(Keys.key_fb_analytics);
        config.gAnalytics = remoteConfig.getBoolean(Keys.key_g_analytics);
        config.forcedUpdate = remoteConfig.getBoolean(Keys.key_update_forced);
        config.privacyUrl = remoteConfig.getString("privacy_url");
        config.delay = (int) remoteConfig.getLong(Keys.key_delay);
        config.billingEventLogActive = remoteConfig.getBoolean("billing_event_log_active");
        // Persisting comes last, so the stored copy holds every field assigned above.
        config.saveRemoteConfig();

    }


    /**
     * Each value is boxed from the current settings field. Before any fetch succeeds, the getters
     * above return exactly what the app already has.
     */
    private HashMap<String, Object> getDefaultValues() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(Keys.key_dvm_active, config.dvmActive);
        hashMap.put(Keys.key_update_vcode, config.updateVersionCode);
        hashMap.put(Keys.key_forced_vcode, config.forcedVersion);
        hashMap.put(Keys.key_update_forced, config.forcedUpdate);
        hashMap.put(Keys.key_approved_year, config.apYear);
        hashMap.put("fb_analytics", config.fbAnalytics);
        hashMap.put(Keys.key_g_analytics, config.gAnalytics);
        hashMap.put("privacy_url", config.privacyUrl);
        hashMap.put(Keys.key_delay, config.delay);
        hashMap.put("billing_event_log_active", config.billingEventLogActive);
        return hashMap;

    }
}
