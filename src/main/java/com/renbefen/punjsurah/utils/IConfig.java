package com.renbefen.punjsurah.utils;

import static com.renbefen.punjsurah.utils.Keys.*;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.renbefen.punjsurah.PunjSurah;
import com.renbefen.punjsurah.admgr.FSController;
import com.renbefen.punjsurah.datautils.DataBaseHelper;
import com.renbefen.punjsurah.datautils.DataEditor;
import com.renbefen.punjsurah.datautils.DatabaseManager;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide holder of settings, fonts and ad flags, loaded from DataEditor and mirrored back to
 * it.
 */
public class IConfig {

    public Context appContext;
    public boolean firstRun = KeyKeeper.freshLaunched;
    public Activity splashActivity;
    private static IConfig mInstance;
    private Context context;

    public final boolean developmentMode = false;
    public boolean rcQuickMode = false;
    public Activity HOME_ACTIVITY;
    public boolean HomeALIVE = false;
    public boolean BILLING_EVENT_LOG_ACTIVE;
    public PunjSurah punjSurah;

    public int TapCliks = 0;
    public String PRIVACY_URL = "http://privacy.studio.example/punjsurah";
    public ConsentInformation consentInformation;
    private boolean fetched = false;

    /**
     * These defaults are used as fallbacks when a stored key is missing.
     */
    public int
            INSTALLED_VCODE = 20,
            FS_ADS_DELAY = 4,
            BANNER_TYPE = 2,
            DEV_AY = 2030,
            UPDATE_VCODE,
            FORCED_VCODE;
    public boolean
            BANNER_ENABLE = true,
            FS_ADS_ENABLE = true,
            FORCED = false,
            gdprConsentInitialized,
            FB_ANALYTICS = true,
            G_ANALYTICS = true,
            DVM_ACTIVE = false;

    public FSController FS_ADS_CONTROLLER;

    public Drawable bkgImage;
    public Drawable blankImage;

    public Typeface arabicFace;
    public Typeface urduFace;


    public final AtomicBoolean mobileAdsInitialized = new AtomicBoolean(false);

    public boolean CUSTOM_BRIGHT = false;
    public boolean NIGHT_MODE = false;
    public boolean QUICK_TOOLBAR = true;
    public boolean BLUE_FILTER = false;
    public boolean SOUND_ON = true;
    public boolean REFLECTION = true;
    public int BRIGHTNESS = 50;
    public float sysBrightness;

    public int ACTIVE_INDEX = 1;
    public int ACTIVE_SURAH = 1;

    public boolean CUSTOM_FONT_ACTIVE = false;
    public int ACTIVE_TRANSLATION = 1;
    /**
     * activeAction 2 selects the Urdu layout and fonts in PsTranslator; any other value uses the
     * English path.
     */
    public int CUSTOM_FONT_SIZE = 1, screenWidth = 0, screenHeight = 0, screenDensity = 0, totalPage = 8, activeAction = 1;

    private IConfig() {
    }

    private IConfig(Context context) {
        this.context = context;
        performNormalLaunch();
    }

    /**
     * The context is only used when no instance exists yet; later calls return the existing one
     * unchanged.
     */
    public static IConfig getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new IConfig(context);
        }
        return mInstance;
    }

    /**
     * An instance made here has no context and no settings loaded, so fonts stay null until
     * installDatabase runs.
     */
    public static IConfig getInstance() {
        if (mInstance == null) {
            mInstance = new IConfig();
        }
        return mInstance;
    }

    /**
     * fetched guards against loading settings twice for the same instance.
     */
    private void performNormalLaunch() {
        if (!fetched) {
            getAllSettings();
        }
    }

    /**
     * <p>
     * Saves remote config parameters to local storage.
     */
    public void saveRemoteConfig() {
        // Persists remote values so the next launch can read them in getAllSettings without a
        // network fetch.
        DataEditor dataEditor = DataEditor.getInstance();
        try {
            dataEditor.setBoolean(fb_nalytics, FB_ANALYTICS);
            dataEditor.setBoolean(g_analytics, G_ANALYTICS);
            dataEditor.setInt(key_update_vcode, UPDATE_VCODE);
            dataEditor.setInt(key_forced_vcode, FORCED_VCODE);
            dataEditor.setBoolean(key_dvm_active, DVM_ACTIVE);
            dataEditor.setInt(key_approved_year, DEV_AY);
            dataEditor.setInt(key_delay, FS_ADS_DELAY);
        } catch (Exception e) {
            KeyLogger.logError(e.getMessage());
        }
    }

    /**
     * Sets margins in <b>px</b> when the view has margin layout params
     *
     * @param v   View to apply margin
     * @param l   Left / Start margin
     * @param t   Top margin
     * @param r   Right / End margin
     * @param b   Bottom margin
     */
    public void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    public void setImageSize(View v, int width, int height) {
        v.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    private void installNewValues() {
        DataEditor dataEditor = DataEditor.getInstance();
        // Reading writes the default only when no value is stored yet.
        dataEditor.getBoolean(key_reflection, REFLECTION);
    }

    /**
     * Loads the fonts and fetches all the app settings from the stored values
     */
    private void getAllSettings() {
        // Fonts load before settings, so a missing asset path throws before any stored value is
        // read.
        arabicFace = Typeface.createFromAsset(context.getAssets(), key_arabic_font_path);
        urduFace = Typeface.createFromAsset(context.getAssets(), key_urdu_font_path);
        DataEditor dataEditor = DataEditor.getInstance();
        // On first run the installed version and approved year are written out; later runs read
        // them back instead.
        if (firstRun) {
            INSTALLED_VCODE = getInstalledVersion();
            dataEditor.setInt(key_approved_year, DEV_AY);
            dataEditor.setInt(key_installed_vcode, INSTALLED_VCODE);
        } else {
            DEV_AY = dataEditor.getInt(key_approved_year, DEV_AY);
            INSTALLED_VCODE = dataEditor.getInt(key_installed_vcode, INSTALLED_VCODE);
        }
        DVM_ACTIVE = dataEditor.getBoolean(key_dvm_active, DVM_ACTIVE);
        ACTIVE_INDEX = dataEditor.getInt(key_active_index, ACTIVE_INDEX);
        ACTIVE_SURAH = dataEditor.getInt(key_active_surah, ACTIVE_SURAH);
        ACTIVE_TRANSLATION = dataEditor.getInt(key_actve_trans, ACTIVE_TRANSLATION);
        QUICK_TOOLBAR = dataEditor.getBoolean(key_quick_toolbar, QUICK_TOOLBAR);
        SOUND_ON = dataEditor.getBoolean(key_sound_on, SOUND_ON);
        CUSTOM_BRIGHT = dataEditor.getBoolean(key_custom_brightness, CUSTOM_BRIGHT);
        NIGHT_MODE = dataEditor.getBoolean(key_night_mode, NIGHT_MODE);
        BLUE_FILTER = dataEditor.getBoolean(key_blue_filter, BLUE_FILTER);
        REFLECTION = dataEditor.getBoolean(key_reflection, REFLECTION);
        BRIGHTNESS = dataEditor.getInt(key_brightness_level, BRIGHTNESS);
        FORCED = dataEditor.getBoolean(key_update_forced, FORCED);
        UPDATE_VCODE = dataEditor.getInt(key_update_vcode, UPDATE_VCODE);
        FS_ADS_DELAY = dataEditor.getInt(key_delay, FS_ADS_DELAY);
        // Reads key_fb_analytics, which holds the same string as fb_nalytics written by
        // saveRemoteConfig, so both names address one stored value.
        FB_ANALYTICS = dataEditor.getBoolean(key_fb_analytics, FB_ANALYTICS);
        // key_g_analytics differs from the g_analytics string that saveRemoteConfig writes, so
        // these two use separate stored values.
        G_ANALYTICS = dataEditor.getBoolean(key_g_analytics, G_ANALYTICS);
        CUSTOM_FONT_ACTIVE = dataEditor.getBoolean(key_custom_font, CUSTOM_FONT_ACTIVE);
        CUSTOM_FONT_SIZE = dataEditor.getInt(key_font_size, CUSTOM_FONT_SIZE);
        KeyLogger.showLog("Reflaction=" + REFLECTION);
        fetched = true;
    }

    /**
     * Checks whether an active network is present using the Connectivity Service.
     *
     * @param activity Pass activity object
     * @return boolean true if an active network exists else false
     */
    public boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    public void installDatabase(Context context) {
        this.context = context;
        // Create the database on the device
        try (DataBaseHelper dbHelper = new DataBaseHelper(context)) {
            dbHelper.createDatabase();
        }
        // Initiate database manager other components access it
        DatabaseManager.initializeInstance(new DataBaseHelper(context));

        // Store new key values
        installNewValues();

        // install App Configuration Values from stored values in Config class
        getAllSettings();
    }

    /**
     * Clearing the instance makes the next getInstance call build a new one and reload settings.
     */
    public void onDestroy() {
        mInstance = null;
    }

    /**
     * Detects the installed version code of this application
     *
     * @return int <b>version code</b> of this app installed on device
     */
    private int getInstalledVersion() {
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            KeyLogger.logError(e.getMessage());
        }
        // If the package lookup fails, pi stays null and this line throws.
        return pi.versionCode;
    }

    /**
     * Applies the custom brightness when it is enabled and requested,
     * otherwise restores the system brightness.
     *
     * @param activity   pass <b>activity</b> instance & object
     * @param setDefault keep <b>TRUE</b> to apply the custom brightness, <b>FALSE</b> for system brightness
     */
    public void setBrightness(Activity activity, boolean setDefault) {
        if (CUSTOM_BRIGHT && setDefault) {
            // BRIGHTNESS is scaled over 255: the default 50 gives about 0.196 of full brightness.
            float brightness = (float) BRIGHTNESS / 255;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = brightness;
            activity.getWindow().setAttributes(lp);
        } else {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // sysBrightness must be captured beforehand; its default of 0 gives the dimmest window
            // setting.
            lp.screenBrightness = sysBrightness;
            activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * <p>Records a status message as a Crashlytics custom key
     *
     * @param error error-message to be recorded
     */
    public void logError(String error) {
        // Each call replaces the single "Status" key, so only the latest message is kept.
        CustomKeysAndValues crashReport = new CustomKeysAndValues.Builder().putString("Status", error).build();
        FirebaseCrashlytics.getInstance().setCustomKeys(crashReport);
    }

}
