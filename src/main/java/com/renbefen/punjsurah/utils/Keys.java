/*
 * Holds the string keys for remote config values and locally stored settings, plus the asset paths
 * of the Arabic and Urdu fonts. The key strings are what gets stored, so changing one orphans any
 * value saved under the old string.
 */
package com.renbefen.punjsurah.utils;

public class Keys {

    /**
     * fb_nalytics and key_fb_analytics both hold fb_analytics, so they name the same stored entry.
     */
    public static final String privacy_url = "privacy_url",

    am_app_id = "am_app_id",
            am_unitID_home = "am_unit_id_home",
            am_unitID_index = "am_unit_id_index",
            am_unitID_fs = "am_unit_id_fs",
            am_unitId_translation = "am_unit_id_trans",
            am_unitID_settings = "am_unit_id_settings",
            am_unitId_darood = "am_unit_id_darood",
            am_unitId_compass = "am_unit_id_compass",
            am_unitId_socialize = "am_unit_id_socialize",
            am_unitId_dindex = "am_unit_id_darud_index",

    fb_nalytics = "fb_analytics",
            g_analytics = "google_analytics",

    billing_event_log_active = "billing_event_log_active";

    /**
     * These are public and not final, so any class can read them.
     */
    public static String
            key_reflection = "reflaction",
            key_update_forced = "forced",
            key_update_vcode = "update_vcode",
            key_forced_vcode = "forced_vcode",
            key_fb_analytics = "fb_analytics",
            key_g_analytics = "g_analytics",
            key_dvm_active = "dvm_active",
            key_active_index = "active_index",
            key_night_mode = "night_mode",
            key_active_surah = "active_surah",
            key_delay = "delay",
            key_approved_year ="ap_year",
            key_quick_toolbar = "quick_toolbar",
            key_sound_on = "sound_on",
            key_custom_brightness = "custom_brightness",
            key_custom_font = "custom_font",
            key_blue_filter = "blue_filter",
            key_brightness_level = "brightness_level",
            key_font_size = "font_size";

    /**
     * Package-private, so only classes in the utils package, such as IConfig, can use them.
     */
    static String
            key_itap = "itap",
            key_installed_vcode = "installed_vcode",
            key_actve_trans = "active_trans";

    /**
     * Asset-relative paths passed to Typeface.createFromAsset in IConfig.
     */
    static String key_arabic_font_path = "data/mushaf", key_urdu_font_path = "data/katib";
}
