/*
 * Runs at app start. It decides whether this is a first launch from a flag kept in a
 * SharedPreferences file whose name includes the app version. On a first launch it creates the
 * database and initializes the AppSettings singleton; otherwise it only loads settings. It then
 * shows the splash images, and either posts SplashDelayTask after 200 ms or goes straight to
 * MessageBoard and finishes. The singleton holds a reference to this activity until onDestroy
 * clears it.
 */
package com.renbefen.punjsurah;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;

import com.renbefen.punjsurah.datautils.DataBaseHelper;

import app.util.AppManager;

import base.BaseActivity;

import app.settings.AppSettings;
import com.renbefen.punjsurah.utils.KeyKeeper;

import app.helpers.AppTaskHelper;

import com.renbefen.punjsurah.utils.ImageProvider;

import callbacks.SplashDelayTask;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity {

    public ImageView coverImage;
    public AppSettings settings;
    /**
     * Starts true and is set false only on a non-fresh launch in onCreate; nothing in this class
     * reads it.
     */
    public boolean isFreshLaunch;
    /**
     * Zero; the comparisons DEFAULT_INT > 1 below are therefore always false.
     */
    public final static int DEFAULT_INT = 0;

    public SplashActivity() {
        isFreshLaunch = true;
    }

    @SuppressLint({"SourceLockedOrientationActivity", "PrivateResource"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the light theme for this activity whatever the system night mode is.
        getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.splash_view);
        Context appContext = getApplicationContext();
        boolean freshLaunch;
        // Reads the stored first-launch flag once and clears it for later launches
        synchronized (KeyKeeper.class) {
            // Because the name includes the app version, a new version reads a file without the
            // key, and getBoolean then returns the still-true static flag.
            String prefsName = "renbefen.punjsurah_" + KeyKeeper.getAppVersion(appContext);
            // Storage is read only while the static flag is still true; once it is false in this
            // process, later splashes skip the read.
            if (KeyKeeper.freshLaunched) {
                SharedPreferences prefs = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                KeyKeeper.freshLaunched = prefs.getBoolean("FRESH_LAUNCH", KeyKeeper.freshLaunched);
                if (KeyKeeper.freshLaunched) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("FRESH_LAUNCH", false);
                    editor.apply();
                }
            }
            freshLaunch = KeyKeeper.freshLaunched;
        }
        if (freshLaunch) {
            // First launch: the singleton gets the application context, the database is created by
            // a helper that try-with-resources closes, and AppManager is then given a new helper.
            settings = AppSettings.getInstance();
            AppSettings settingsObj = settings;
            Context appContext1 = getApplicationContext();
            settingsObj.appContext = appContext1;
            try (DataBaseHelper contextWrapperInner = new DataBaseHelper(appContext1)) {
                contextWrapperInner.createDatabase();
            }
            AppManager.init(new DataBaseHelper(appContext1));
            AppTaskHelper taskHelper = AppTaskHelper.getInstance();
            // reflection is saved before settingsObj.init() runs, so storage holds the singleton's
            // value as it was before init.
            taskHelper.saveBoolean("reflaction", settingsObj.reflection);
            settingsObj.init();
            settings.freshLaunch = true;
        } else {
            // Later launches skip database creation and load settings through AppSettings.from.
            AppManager.init(new DataBaseHelper(getApplicationContext()));
            Context appContext2 = getApplicationContext();
            settings = AppSettings.from(appContext2);
            settings.freshLaunch = DEFAULT_INT > 1;
            isFreshLaunch = DEFAULT_INT > 1;
        }
        // Cleared again in onDestroy so the shared settings object does not keep a destroyed
        // activity.
        settings.splashActivity = this;
        ImageProvider imageLoader = ImageProvider.getInstance(this);
        coverImage = findViewById(R.id.cover_img);
        // The cover image is loaded at 720x1080 but left invisible here.
        coverImage.setImageDrawable(imageLoader.getImage(720, 1080, "cover"));
        coverImage.setVisibility(View.INVISIBLE);
        ImageView splashImage = findViewById(R.id.splash_img);
        splashImage.setImageDrawable(imageLoader.getImage(512, 512, "splash"));
        Animation myAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        splashImage.setAnimation(myAnimation);
        // When appLifeSpanValid is false, the splash goes straight to MessageBoard and finishes
        // without the delayed task.
        if (KeyKeeper.appLifeSpanValid(this)) {
            // SplashDelayTask gets code 0 and runs 200 ms later on this thread's Handler.
            new Handler().postDelayed(new SplashDelayTask(this, DEFAULT_INT), 200);
        } else {
            startActivity(new Intent(SplashActivity.this, MessageBoard.class));
            finish();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On API 30 (R) and later the status bar is hidden through WindowInsetsController; older
        // versions set the FLAG_FULLSCREEN window flag. This repeats on every focus change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController windowInsetsController = getWindow().getInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public final void onDestroy() {
        // Null only if onCreate stopped before settings was assigned.
        if (settings != null) settings.splashActivity = null;
        super.onDestroy();
    }
}
