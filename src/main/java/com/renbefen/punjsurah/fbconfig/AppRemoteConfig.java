package com.renbefen.punjsurah.fbconfig;

import com.renbefen.punjsurah.utils.IConfig;
import com.renbefen.punjsurah.utils.Keys;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;

/**
 * Loads Firebase Remote Config once on construction and copies the fetched values into the shared
 * IConfig, then reports the outcome to the listener.
 */
public class AppRemoteConfig {

    private final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    private final RemoteListner listner;
    private final IConfig config;

    public AppRemoteConfig(RemoteListner listner) {
        this.listner = listner;
        config = IConfig.getInstance();
        // Quick mode allows a fetch on every start; otherwise values cached within the last 3600
        // seconds are reused instead of fetching.
        long fetchInterval = config.rcQuickMode ? 0 : 3600;
        remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(fetchInterval)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // Defaults come from the current IConfig values, so a key missing on the server keeps the
        // app's present setting.
        remoteConfig.setDefaultsAsync(getDefaultValues());
        // The listener is called exactly once, with false on a failed fetch, and IConfig is then
        // left untouched.
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                this.applyRetrievedConfig();
                this.listner.OnRemoteConfigReceived(true);
            } else
                this.listner.OnRemoteConfigReceived(false);
        });
    }

    private void applyRetrievedConfig() {

        // The update version code only ever rises here; a lower server value never lowers a
        // locally known one.
        int vcode = (int) remoteConfig.getLong(Keys.key_update_vcode);
        if (config.UPDATE_VCODE < vcode)
            config.UPDATE_VCODE = vcode;
        String _approvedYear = remoteConfig.getString(Keys.key_approved_year);
        // A value of one character or less, such as an empty string, is ignored; longer values
        // must be numeric or parseInt throws.
        if (_approvedYear.length() > 1) {
            config.DEV_AY = Integer.parseInt(_approvedYear);
        }
        config.DVM_ACTIVE = remoteConfig.getBoolean(Keys.key_dvm_active);
        config.FORCED_VCODE = (int) remoteConfig.getLong(Keys.key_forced_vcode);
        config.FB_ANALYTICS = remoteConfig.getBoolean(Keys.key_fb_analytics);
        config.G_ANALYTICS = remoteConfig.getBoolean(Keys.key_g_analytics);
        config.FORCED = remoteConfig.getBoolean(Keys.key_update_forced);
        config.PRIVACY_URL = remoteConfig.getString("privacy_url");
        config.FS_ADS_DELAY = (int) remoteConfig.getLong(Keys.key_delay);
        config.BILLING_EVENT_LOG_ACTIVE = remoteConfig.getBoolean("billing_event_log_active");
        // Persists the applied values only after every field has been assigned.
        config.saveRemoteConfig();

    }


    /**
     * Keys must match the ones read in applyRetrievedConfig for the defaults to take effect.
     */
    private HashMap<String, Object> getDefaultValues() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(Keys.key_dvm_active, config.DVM_ACTIVE);
        hashMap.put(Keys.key_update_vcode, config.UPDATE_VCODE);
        hashMap.put(Keys.key_forced_vcode, config.FORCED_VCODE);
        hashMap.put(Keys.key_update_forced, config.FORCED);
        hashMap.put(Keys.key_approved_year, config.DEV_AY);
        hashMap.put("fb_analytics", config.FB_ANALYTICS);
        hashMap.put("google_analytics", config.G_ANALYTICS);
        hashMap.put("privacy_url", config.PRIVACY_URL);
        hashMap.put(Keys.key_delay, config.FS_ADS_DELAY);
        hashMap.put("billing_event_log_active", config.BILLING_EVENT_LOG_ACTIVE);
        return hashMap;

    }
}
