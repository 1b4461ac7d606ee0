/*
 * Holds app-wide settings in one lazily created static instance. from(Context) builds it and runs
 * init, which loads two fonts from assets, records or restores the install version depending on
 * whether this is a fresh launch, and reads each user and remote setting from the AppTaskHelper
 * config store, passing the field's current value as the default. saveRemoteConfig writes the
 * remote subset back under the same keys. Static helpers log status to Crashlytics and set view
 * padding, size and margins, and applyBrightness switches the window between custom and original
 * brightness.
 */
package app.settings;

import app.ads.InterstitialLoader;

import app.helpers.AppTaskHelper;

import app.runnables.CustomKeysTask;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.renbefen.punjsurah.PunjSurah;
import com.renbefen.punjsurah.SplashActivity;
import com.renbefen.punjsurah.utils.KeyKeeper;
import com.renbefen.punjsurah.utils.KeyLogger;
import com.google.android.gms.internal.consent_sdk.ConsentInformationImpl;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppSettings {



    /**
     * release() clears this, so the next getInstance or from call builds a new instance.
     */
    public static AppSettings instance;

    /**
     * The caller must capture this before applyBrightness, which restores it whenever custom
     * brightness is off or not overridden.
     */
    public float originalBrightness;

    public ConsentInformationImpl consentInfo;
    public Typeface katibTypeface;
    public Typeface mushafTypeface;

                public boolean enabled=false;

                /**
                 * Used when nothing is stored yet; on a fresh launch init stores apYear as is and
                 * replaces installedVersionCode with the package manager's value.
                 */
                public int apYear=2030;
                public int installedVersionCode=23;

                public int delay=4;
                public boolean forcedUpdate=false;
                public int updateVersionCode;
                public PunjSurah tracker;
                public boolean fbAnalytics=true;
                public boolean gAnalytics=true;
                public int forcedVersion;
                public boolean lifespanFlag, rcQuickMode, billingEventLogActive;

    public int activityCount;
    public boolean adsEnabled;
    public InterstitialLoader interstitialAd;

    public BitmapDrawable generalIcon;
    public BitmapDrawable generalBlankIcon;

                public boolean dvmActive=false;
                public final AtomicBoolean initStarted = new AtomicBoolean(false);
                public SplashActivity splashActivity;

    public Context appContext;
    public boolean consentRequested;

                    public boolean customBrightness=false;
                    public boolean nightMode=false;
                    public boolean quickToolbar=true;
                    public boolean blueFilter=false;
                    public boolean soundOn=true;
                    public boolean reflection=true;

                    /**
                     * Expected range is 0 to 255, because applyBrightness divides by 255 to get
                     * the window's 0 to 1 scale; the default 50 gives about 0.196.
                     */
                    public int brightnessLevel=50;
    public int activeIndex=1;
    public int activeSurah=1;
    public boolean customFont=false;
    public int activeTranslation=1;
    public int fontSize=1;
    public int screenWidth=0;
    public int screenHeight =0;
    public int screenDensity=0;
    public int pageCount =8;
    public int indexMode =1;

        // Splash has read the launch flag before it builds the settings, so init() knows the launch kind.
        public boolean freshLaunch=KeyKeeper.freshLaunched;
        public boolean privacyAccepted=false;
        public String privacyUrl ="http://privacy.example/policy";
        public int pageIndex=0;
        public Context context;

    /**
     * Leaves context null, so init falls back to appContext, which must then be set before init
     * runs.
     */
    public AppSettings(){
    };

    public AppSettings(Context context){
        this.context = context;
        // Settings load at once, so the Context must already reach assets and the package manager.
        init();
    };


    public static AppSettings getInstance(){
        if(instance==null) instance = new AppSettings();
        return instance;
    }

    public static AppSettings from(Context c){
        // If getInstance ran first, its context-less instance comes back and c is ignored, so init
        // never runs here.
        if(instance==null) instance = new AppSettings(c);
        return instance;
    }


    public static void log(String message) {
        // The message goes in as a single custom key named Status.
        HashMap<String, String> keys = new HashMap<>();
        keys.put("Status", message);

        FirebaseApp app = FirebaseApp.getInstance();
        // FirebaseApp.getInstance throws when Firebase was never initialized, and ensureActive
        // throws when the app was deleted.
        app.ensureActive();
        FirebaseCrashlytics reporter = (FirebaseCrashlytics) app.components.get(FirebaseCrashlytics.class);
        if (reporter == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        CrashlyticsCore crashlytics = reporter.core;
        // This is true here because one key was just put; the key write then runs on Crashlytics'
        // background worker, not the caller's thread.
        if (!keys.isEmpty()) {
            crashlytics.workers.background.submit(new CustomKeysTask(crashlytics, 7, keys));
        }
    }
    public static void release() {
        instance = null;
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    public static void setSize(View view, int width, int height) {
        // Replaces any existing layout params with LinearLayout ones, so margins or weight set
        // earlier are lost.
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Margins apply only when the current params support them, otherwise nothing changes;
        // requestLayout makes the new margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
    //Load settings values
    public final void init() {
        // The context from the constructor wins; appContext is only a fallback.
        if (context == null) context = appContext;
        // Both fonts load from asset paths with no extension, and createFromAsset throws if an
        // asset is missing.
        mushafTypeface=Typeface.createFromAsset(context.getAssets(),"data/mushaf");
        katibTypeface=Typeface.createFromAsset(context.getAssets(),"data/katib");

        PackageInfo packageInfo = null;
                        AppTaskHelper config = AppTaskHelper.getInstance();

            // A fresh launch reads the real version code and stores both values; later launches
            // read them back with 2030 and 23 as defaults.
            if(freshLaunch){
                try {
                            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            KeyLogger.logError(e.getMessage());
                        }
                        installedVersionCode = packageInfo.versionCode;
                        // saveInt takes the value first and the key second, unlike saveBoolean.
                        config.saveInt(apYear, "ap_year");
                        config.saveInt(installedVersionCode, "installed_vcode");
            }
            else {

                        apYear = config.getIntConfig("ap_year",  apYear);
                            installedVersionCode = config.getIntConfig("installed_vcode", installedVersionCode);
            }

                // Each read passes the field's current value as the default argument, so values
                // set before init act as defaults.
                dvmActive =  config.getBooleanConfig("dvm_active", dvmActive);
                    activeIndex = config.getIntConfig("active_index", activeIndex);
                activeSurah =  config.getIntConfig("active_surah", activeSurah);
                activeTranslation =  config.getIntConfig("active_trans", activeTranslation);
                quickToolbar =  config.getBooleanConfig("quick_toolbar", quickToolbar);
                soundOn =  config.getBooleanConfig("sound_on", soundOn);
                customBrightness =  config.getBooleanConfig("custom_brightness", customBrightness);
                nightMode =  config.getBooleanConfig("night_mode", nightMode);
                blueFilter =  config.getBooleanConfig("blue_filter", blueFilter);
                // The stored key is spelled reflaction, and any save must use the same spelling.
                reflection =  config.getBooleanConfig("reflaction", reflection);
                brightnessLevel =  config.getIntConfig("brightness_level", brightnessLevel);
                forcedUpdate =  config.getBooleanConfig("forced", forcedUpdate);
                updateVersionCode =  config.getIntConfig("update_vcode", updateVersionCode);
                forcedVersion =  config.getIntConfig("forced_vcode", forcedVersion);
                delay =  config.getIntConfig("delay", delay);
                fbAnalytics =  config.getBooleanConfig("fb_analytics", fbAnalytics);
                gAnalytics =  config.getBooleanConfig("g_analytics", gAnalytics);
                customFont =  config.getBooleanConfig("custom_font", customFont);
                fontSize =  config.getIntConfig("font_size", fontSize);

    }



    /**
     * Saves the values remote config brought to the config table, under the keys init reads.
     */
    public final void saveRemoteConfig() {
        // apYear is saved here as well as on a fresh launch, so a remote value replaces the
        // default on later launches.
        AppTaskHelper config = AppTaskHelper.getInstance();
        config.saveBoolean("fb_analytics", fbAnalytics);
        config.saveBoolean("g_analytics", gAnalytics);
        config.saveInt(updateVersionCode, "update_vcode");
        config.saveInt(forcedVersion, "forced_vcode");
        config.saveBoolean("dvm_active", dvmActive);
        config.saveInt(apYear, "ap_year");
        config.saveInt(delay, "delay");
    }

    public final void applyBrightness(Activity activity, boolean override){
        // The custom level applies only when the saved setting and the caller's override are both
        // true; any other mix restores originalBrightness.
        if(customBrightness&&override){
            // Example: brightnessLevel 128 gives 128/255 ≈ 0.502; the float cast avoids integer
            // division, which would give 0.
            float brightness = brightnessLevel / (float) 255;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = brightness;
            // setAttributes is needed because changing the fetched params alone does not update
            // the window.
            activity.getWindow().setAttributes(lp);
        }
        else {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = originalBrightness;
            activity.getWindow().setAttributes(lp);
        }
    }

}
