/*
 * Runs the preferences screen, with one shared AppSettings object as the in-memory copy of every
 * option. onCreate seeds the switches and brightness bar from it, onResume rebuilds the font-size
 * spinner, and onClick keeps related options consistent while the user taps. Each onPause reads
 * every widget back into the settings fields and writes each value through AppTaskHelper, so while
 * the screen is open the widgets hold the current choices. The restore button resets fields,
 * storage and widgets together, and showSnack shows the outcome, then posts a TaskRunner task to
 * run 1500 ms later.
 */
package com.renbefen.punjsurah;

import app.ads.BannerAdManager;
import app.ads.TaskRunner;

import com.renbefen.punjsurah.psutils.SpinAdapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import listeners.ScreenClickListener;

import base.BaseActivity;

import app.settings.AppSettings;

import app.helpers.AppTaskHelper;

import widgets.ItemSelectListener;

import callbacks.BrightnessSeekListener;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Zero constant.
     */
    public final static int DEFAULT_INT = 0;
    /**
     * Only the brightness, font-size, blue-filter and night-mode switches get click listeners
     * here; the quick-toolbar, sound and reflection switches are only read back in onPause.
     */
    public SwitchCompat switchQuickToolbar, switchSound, switchBlueFilter, switchNightMode, switchBrightness, switchFontSize, switchReflection;
    public SeekBar seekBrightness;
    public Spinner spinnerFontSize;
    public AppSettings settings;
    /**
     * Not assigned in this class; onClick checks it for null before use, and updateFontSizeView
     * catches whatever its use throws.
     */
    public AdapterView fontSizeView;
    public BannerAdManager adHelper;
    public LinearLayout snackView;
    public TextView snackMessage;
    /**
     * Same object as this, set in onCreate and passed to applyBrightness in onCreate and the
     * restore branch.
     */
    public SettingsActivity activity;


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View clickView) {
        int id = clickView.getId();
        // Tapping the blue-filter switch clears night mode and unchecks its switch, and tapping
        // night mode does the reverse, so at most one of the two is set after either tap.
        if (id == R.id.switch_bf) {
            settings.blueFilter = !settings.blueFilter;
            if (settings.nightMode) {
                settings.nightMode = false;
                switchNightMode.setChecked(settings.nightMode);
            }
        } else if (id == R.id.switch_nightmode) {
            settings.nightMode = !settings.nightMode;
            if (settings.blueFilter) {
                settings.blueFilter = false;
                switchBlueFilter.setChecked(settings.blueFilter);
            }
        } else if (id == R.id.switch_brightness) {
            // isChecked is the value before the toggle: if custom brightness was on it is now off,
            // so the seek bar is disabled and applyBrightness gets false; otherwise the bar is
            // enabled and applyBrightness gets true.
            boolean isChecked = settings.customBrightness;
            settings.customBrightness = !isChecked;
            if (isChecked) {
                seekBrightness.setEnabled(false);
                settings.applyBrightness(this, false);
            } else {
                seekBrightness.setEnabled(true);
                settings.applyBrightness(this, true);
            }
            return;
        } else if (id == R.id.btn_restore) {
            AppTaskHelper taskHelper = AppTaskHelper.getInstance();
            // Defaults go into the in-memory fields before anything is saved, for example
            // brightness 80 and font-size index 1.
            settings.quickToolbar = true;
            settings.soundOn = true;
            settings.customBrightness = false;
            settings.nightMode = false;
            settings.blueFilter = false;
            settings.reflection = true;
            settings.brightnessLevel = 80;
            settings.customFont = false;
            settings.fontSize = 1;
            // If a save or widget update throws, the rest of the block is skipped and the error
            // snack is shown, but the fields already hold the defaults and the brightness handling
            // below still runs.
            try {
                taskHelper.saveBoolean("quick_toolbar", true);
                taskHelper.saveBoolean("sound_on", true);
                taskHelper.saveBoolean("custom_brightness", false);
                taskHelper.saveBoolean("night_mode", false);
                taskHelper.saveBoolean("blue_filter", false);
                // The key spelling "reflaction" must match the key read elsewhere.
                taskHelper.saveBoolean("reflaction", true);
                // saveInt takes the value first and the key second, the reverse of saveBoolean.
                taskHelper.saveInt(80, "brightness_level");
                taskHelper.saveBoolean("custom_font", false);
                taskHelper.saveInt(1, "font_size");
                switchQuickToolbar.setChecked(settings.quickToolbar);
                switchSound.setChecked(settings.soundOn);
                switchBlueFilter.setChecked(settings.blueFilter);
                switchNightMode.setChecked(settings.nightMode);
                switchBrightness.setChecked(settings.customBrightness);
                switchFontSize.setChecked(settings.customFont);
                switchReflection.setChecked(settings.reflection);
                // fontSize is used directly as the spinner position, so index 1 selects the second
                // entry of the font_sizes array; the spinner is created in onResume, which runs
                // before any click.
                spinnerFontSize.setSelection(settings.fontSize);
                seekBrightness.setProgress(settings.brightnessLevel);
                showSnack(getString(R.string.restore_successful), true);
            } catch (Exception err) {
                showSnack(getString(R.string.restore_error), false);
            }
            // customBrightness was just set to false, so this takes the else branch: the seek bar
            // is disabled and the next check applies brightness with false.
            if (settings.customBrightness) {
                settings.applyBrightness(activity, true);
                seekBrightness.setEnabled(true);
            } else seekBrightness.setEnabled(false);
            if (!settings.customBrightness) settings.applyBrightness(this, false);
            return;
        } else if (id == R.id.switch_fontSize) {
            // The text is tinted aqua or gray here, but when fontSizeView is set,
            // updateFontSizeView then sets the color again (home_base or aqua_dark) along with the
            // alpha.
            settings.customFont = !settings.customFont;
            if (settings.customFont) {
                if (fontSizeView != null)
                    ((TextView) fontSizeView.getChildAt(0)).setTextColor(getResources().getColor(R.color.aqua));
                spinnerFontSize.setEnabled(true);
            } else {
                if (fontSizeView != null)
                    ((TextView) fontSizeView.getChildAt(0)).setTextColor(getResources().getColor(R.color.gray));
                spinnerFontSize.setEnabled(false);
            }
            if (fontSizeView != null) updateFontSizeView();
            return;
        }
    }


    @SuppressLint({"SourceLockedOrientationActivity", "UseSwitchCompatOrMaterialCode"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Every widget below is seeded from this settings object's fields.
        settings = AppSettings.from(SettingsActivity.this);
        activity = SettingsActivity.this;
        adHelper = new BannerAdManager(activity);
        ImageView IconImage = findViewById(R.id.img_general);
        IconImage.setImageDrawable(settings.generalIcon);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new ScreenClickListener(9, this));
        if (getSupportBar() != null) {
            getSupportBar().setBarTitle(getString(R.string.menu_settings));
            getSupportBar().setBackButtonEnabled(true);
        }

        switchQuickToolbar = findViewById(R.id.switch_qt);
        switchSound = findViewById(R.id.switch_sound);
        switchBlueFilter = findViewById(R.id.switch_bf);
        switchNightMode = findViewById(R.id.switch_nightmode);
        switchBrightness = findViewById(R.id.switch_brightness);
        switchFontSize = findViewById(R.id.switch_fontSize);
        switchReflection = findViewById(R.id.switch_reflection);
        Button restoreBtn = findViewById(R.id.btn_restore);
        switchQuickToolbar.setChecked(settings.quickToolbar);
        switchSound.setChecked(settings.soundOn);
        switchBlueFilter.setChecked(settings.blueFilter);
        switchNightMode.setChecked(settings.nightMode);
        switchBrightness.setChecked(settings.customBrightness);
        switchFontSize.setChecked(settings.customFont);
        switchReflection.setChecked(settings.reflection);
        switchBrightness.setOnClickListener(this);
        switchFontSize.setOnClickListener(this);
        switchBlueFilter.setOnClickListener(this);
        switchNightMode.setOnClickListener(this);
        switchBrightness.setOnClickListener(this);
        restoreBtn.setOnClickListener(this);

        seekBrightness = findViewById(R.id.sb_brightness);
        // Attaching the listener before setProgress lets BrightnessSeekListener receive the
        // initial progress change, reported as not from the user.
        seekBrightness.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        seekBrightness.setProgress(settings.brightnessLevel);

        // The seek bar is enabled only when custom brightness is on, and only then is brightness
        // applied at startup.
        if (settings.customBrightness) {
            settings.applyBrightness(activity, true);
            seekBrightness.setEnabled(true);
        } else {
            seekBrightness.setEnabled(false);
        }
        snackView = findViewById(R.id.snack_view);
        snackMessage = findViewById(R.id.snack_message);
        // The snack stays hidden until showSnack makes it visible.
        snackView.setVisibility(View.GONE);
        // Outer margins scale with the screen: 11% of the width on each side and 6% of the height
        // top and bottom, e.g. a 1080x1920 screen gives 118 and 115 px.
        int padding = (int) (settings.screenWidth * 0.11);
        int vPadding = (int) (settings.screenHeight * 0.06);

        ScrollView outerView = findViewById(R.id.main_outer);
        settings.setMargins(outerView, padding, vPadding, padding, vPadding);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // The spinner's adapter is rebuilt on every resume, and the selection is restored from
        // settings.fontSize, which onPause saves on the way out.
        spinnerFontSize = findViewById(R.id.sp_font_size);
        String[] fonts = getResources().getStringArray(R.array.font_sizes);
        ArrayAdapter<String> adapter = new SpinAdapter(SettingsActivity.this,
                android.R.layout.simple_spinner_dropdown_item, fonts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerFontSize.setAdapter(adapter);
        spinnerFontSize.setSelection(settings.fontSize);
        spinnerFontSize.setEnabled(settings.customFont);
        // The listener is attached after setSelection.
        spinnerFontSize.setOnItemSelectedListener(new ItemSelectListener(1, this));
        if (settings != null) {
            settings.tracker.setCurrentScreen("Settings");
            if (adHelper != null) {
                // The banner resumes, and an interstitial is requested only when an interstitial
                // loader exists.
                adHelper.resumeAd();
                if (settings.interstitialAd != null) adHelper.showInterstitial();
            }
        }
    }

    @Override
    public final void onPause() {
        // Pauses the banner, then copies every widget back into settings and saves each value, so
        // leaving the screen by any path keeps the user's choices; the spinner already exists
        // because onResume created it.
        if (adHelper != null) adHelper.pauseAd();
        AppTaskHelper taskHelper = AppTaskHelper.getInstance();
        settings.quickToolbar = switchQuickToolbar.isChecked();
        settings.soundOn = switchSound.isChecked();
        settings.customBrightness = switchBrightness.isChecked();
        settings.nightMode = switchNightMode.isChecked();
        settings.blueFilter = switchBlueFilter.isChecked();
        settings.reflection = switchReflection.isChecked();
        settings.brightnessLevel = seekBrightness.getProgress();
        settings.customFont = switchFontSize.isChecked();
        // The stored font size is the spinner position, not a text size.
        settings.fontSize = spinnerFontSize.getSelectedItemPosition();
        taskHelper.saveBoolean("quick_toolbar", settings.quickToolbar);
        taskHelper.saveBoolean("sound_on", settings.soundOn);
        taskHelper.saveBoolean("custom_brightness", settings.customBrightness);
        taskHelper.saveBoolean("night_mode", settings.nightMode);
        taskHelper.saveBoolean("blue_filter", settings.blueFilter);
        taskHelper.saveBoolean("reflaction", settings.reflection);
        taskHelper.saveInt(settings.brightnessLevel, "brightness_level");
        taskHelper.saveBoolean("custom_font", settings.customFont);
        taskHelper.saveInt(settings.fontSize, "font_size");
        super.onPause();
    }

    /**
     * Sets the first child of fontSizeView, cast to TextView, to 12 sp and styles it by
     * customFont: home_base at full opacity when on, aqua_dark at half opacity when off. A null
     * fontSizeView or a child that is not a TextView throws, and the catch swallows it.
     */
    public final void updateFontSizeView() {
        try {
            ((TextView) fontSizeView.getChildAt(0)).setTextSize(12f);
            if (settings.customFont) {
                ((TextView) fontSizeView.getChildAt(0)).setTextColor(getResources().getColor(R.color.home_base));
                fontSizeView.setAlpha(1f);
            } else {
                ((TextView) fontSizeView.getChildAt(0)).setTextColor(getResources().getColor(R.color.aqua_dark));
                fontSizeView.setAlpha(0.5f);
            }
        } catch (Exception err) {
            err.getMessage();
        }
    }

    /**
     * save picks the background, snack_box for success and snack_view for failure; the snack is
     * shown at once and a TaskRunner with code 22 is posted on this thread's Handler to run after
     * 1500 ms.
     */
    public final void showSnack(String message, boolean save) {
        snackMessage.setText(message);
        if (save) snackView.setBackgroundResource(R.drawable.snack_box);
        else snackView.setBackgroundResource(R.drawable.snack_view);
        snackView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new TaskRunner(22, this), 1500);
    }


    @Override
    public final void onDestroy() {
        // activityCount counts destroyed screens on the shared settings object.
        settings.activityCount++;
        // The banner is released before super.onDestroy.
        if (adHelper != null) adHelper.destroyAd();
        super.onDestroy();
    }

}
