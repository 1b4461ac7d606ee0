/*
 * Hosts a PageController page viewer with an optional quick toolbar of five buttons: close,
 * blue-light overlay, custom brightness, night mode and sound. Each toggle flips a flag on
 * AppSettings and updates its button icon. After every click, onClick writes the four flags and
 * the brightness level through AppTaskHelper. Blue filter and night mode exclude each other:
 * applyBlueFilter and applyNightMode each clear the other flag before calling the other method,
 * which then takes its off branch, so the mutual calls stop after one step. Mode changes pause and
 * resume the PageController so it redraws, and onStop saves the reading position.
 */
package com.renbefen.punjsurah.viewer;

import app.ads.TaskRunner;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import listeners.BackPressHandler;

import com.renbefen.punjsurah.R;

import app.settings.AppSettings;

import app.helpers.AppTaskHelper;

import com.renbefen.punjsurah.utils.ImageProvider;

public class PSViewer extends AppCompatActivity implements View.OnClickListener {

    public PageController pageController;
    public ImageProvider iconLoader;
    public ImageView backButton, lightButton, brightnessButton, dayNightButton, audioButton;
    public BitmapDrawable soundOnIcon, soundOffIcon, nightModeOnIcon, nightModeOffIcon,
            brightnessOnIcon, brightnessOffIcon, overlayOnIcon, overlayOffIcon;

    public LinearLayout snackBox;
    public TextView snackMessage;
    /**
     * Starting page index, handed to the controller once in onCreate.
     */
    public int currentIndex = 0;
    /**
     * Pixel size from the dots_height dimension; updateButtonIcons uses it as both the width and
     * the height of every toolbar icon.
     */
    public int dotsHeight;
    public AppSettings settings;
    /**
     * Set to 0xFFD2A366 while the blue filter is on, and back to this light gray when it is off.
     */
    public int backgroundColor = Color.rgb(248, 248, 248);

    /**
     * Turning the filter on clears nightMode before calling applyNightMode, so that call only
     * takes its off branch and redraws. For example, if both flags were saved as true, the call in
     * onCreate leaves only the blue filter on.
     */
    public final void applyBlueFilter() {

        if (settings.blueFilter) {
            backgroundColor = 0xFFD2A366;
            settings.nightMode = false;
            applyNightMode();
            lightButton.setImageDrawable(overlayOnIcon);
            dayNightButton.setImageDrawable(nightModeOffIcon);
        } else {
            backgroundColor = Color.rgb(248, 248, 248);
            lightButton.setImageDrawable(overlayOffIcon);
        }

        // Runs the page controller's pause and resume, as onPause and onResume do, so it redraws
        // and updateButtonIcons reloads every icon for the new flags.
        pageController.onPause();
        pageController.onResume();
        updateButtonIcons();
    }

    /**
     * Does nothing unless quickToolbar is on. Otherwise it reloads all five icons at dotsHeight
     * square, replacing the 190 by 190 cached icons that the click handlers set.
     */
    public final void updateButtonIcons() {

        if (settings.quickToolbar) {
            backButton.setImageDrawable(iconLoader.getImage(dotsHeight, dotsHeight, "arrow"));

            if (settings.blueFilter) {

                lightButton.setImageDrawable(iconLoader.getImage(dotsHeight, dotsHeight, "overlay_on"));
            } else {
                lightButton.setImageDrawable(iconLoader.getImage(dotsHeight, dotsHeight, "overlay_off"));
            }

            if (settings.customBrightness) {
                brightnessButton.setImageDrawable(iconLoader.getImage(dotsHeight, dotsHeight, "cb_on"));
            } else {

                brightnessButton.setImageDrawable(iconLoader.getImage(dotsHeight, dotsHeight, "cb_off"));
            }
            if (settings.nightMode) {
                dayNightButton.setImageDrawable(iconLoader.getImage(dotsHeight, dotsHeight, "nightmode_on"));
            } else {
                dayNightButton.setImageDrawable(iconLoader.getImage(dotsHeight, dotsHeight, "nightmode_off"));
            }
            if (settings.soundOn) {
                audioButton.setImageDrawable(iconLoader.getImage(dotsHeight, dotsHeight, "sound_on"));
            } else {
                audioButton.setImageDrawable(iconLoader.getImage(dotsHeight, dotsHeight, "sound_off"));
            }
        }
    }

    /**
     * Turning night mode on clears blueFilter first, so the nested applyBlueFilter takes its off
     * branch, resets the overlay icon and redraws. This method then sets its own icons and redraws
     * again.
     */
    public final void applyNightMode() {

        if (settings.nightMode) {

            settings.blueFilter = false;
            applyBlueFilter();

            dayNightButton.setImageDrawable(nightModeOnIcon);
            lightButton.setImageDrawable(overlayOffIcon);

        } else {
            dayNightButton.setImageDrawable(nightModeOffIcon);
        }

        pageController.onPause();
        pageController.onResume();
        updateButtonIcons();
    }

    /**
     * When state is true the box gets the snack_box background, and when false it gets snack_view.
     * The box is made visible, and a TaskRunner built with 10 and this activity is posted to run
     * 1500 ms later on the calling thread's looper.
     */
    public final void showSnack(String msg, boolean state) {

        snackMessage.setText(msg);
        if (state) {
            snackBox.setBackgroundResource(R.drawable.snack_box);
        } else {
            snackBox.setBackgroundResource(R.drawable.snack_view);
        }
        snackBox.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new TaskRunner(10, this), 1500);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.qv_btn_1:
                finish();
                break;

            case R.id.qv_btn_2:
                // The flag is flipped before applyBlueFilter reads it.
                settings.blueFilter = !settings.blueFilter;
                applyBlueFilter();
                break;

            case R.id.qv_btn_3:
                // The brightness and sound cases set the cached 190 by 190 icons directly and show
                // a snack; they do not call updateButtonIcons.
                boolean customBrightness = !settings.customBrightness;
                settings.customBrightness = customBrightness;
                if (customBrightness) {
                    settings.applyBrightness(this, true);
                    brightnessButton.setImageDrawable(brightnessOnIcon);
                    showSnack(getString(R.string.custom_brightness_on), true);
                } else {
                    settings.applyBrightness(this, false);
                    brightnessButton.setImageDrawable(brightnessOffIcon);
                    showSnack(getString(R.string.custom_brightness_off), false);
                }
                break;

            case R.id.qv_btn_4:
                settings.nightMode = !settings.nightMode;
                applyNightMode();
                break;

            case R.id.qv_btn_5:
                boolean soundOn = !settings.soundOn;
                settings.soundOn = soundOn;
                if (soundOn) {
                    audioButton.setImageDrawable(soundOnIcon);
                    showSnack(getString(R.string.sound_on), true);
                } else {
                    audioButton.setImageDrawable(soundOffIcon);
                    showSnack(getString(R.string.sound_off), false);
                }
                break;

        }

        // All five values are saved after every click, including the back button, so the stored
        // state always matches settings whichever button was pressed.
        AppTaskHelper taskHelper = AppTaskHelper.getInstance();
        taskHelper.saveBoolean("sound_on", settings.soundOn);
        taskHelper.saveBoolean("custom_brightness", settings.customBrightness);
        taskHelper.saveBoolean("night_mode", settings.nightMode);
        taskHelper.saveBoolean("blue_filter", settings.blueFilter);
        taskHelper.saveInt(settings.brightnessLevel, "brightness_level");

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so the layout inflates with the viewer style.
        setTheme(R.style.AppTheme_Viewer);
        setContentView(R.layout.ps_viewer);

        settings = AppSettings.from(getApplicationContext());

        LinearLayout panView = findViewById(R.id.viewer_btn_panel);

        if (settings.quickToolbar) {
            panView.setVisibility(View.VISIBLE);
        } else {
            panView.setVisibility(View.GONE);
        }

        settings.applyBrightness(this, true);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // These are static fields, so each new instance overwrites them in onCreate.
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // For example, an adview_height of 150 pixels removes 255, so a 1920-pixel screen leaves a
        // content height of 1665.
        contentHeight = screenHeight -
                (int) (getResources().getDimension(R.dimen.adview_height) * 1.7);

        dotsHeight = (int) getResources().getDimension(R.dimen.dots_height);
        iconLoader = ImageProvider.getInstance(getApplicationContext());

        backButton = findViewById(R.id.qv_btn_1);
        lightButton = findViewById(R.id.qv_btn_2);
        brightnessButton = findViewById(R.id.qv_btn_3);
        dayNightButton = findViewById(R.id.qv_btn_4);
        audioButton = findViewById(R.id.qv_btn_5);

        backButton.setOnClickListener(this);
        lightButton.setOnClickListener(this);
        brightnessButton.setOnClickListener(this);
        dayNightButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);

        pageController = findViewById(R.id.qViewer);
        // Pages come from a new AppTaskHelper bound to this activity, a separate object from the
        // one that getInstance returns for saving.
        pageController.setPageProvider(new AppTaskHelper(this));
        pageController.setSizeChangedObserver(new PageSizeObserver(this));

        pageController.setCurrentIndex(currentIndex);
        pageController.setBackgroundColor(0xFF202830);
        pageController.setVerticalScrollBarEnabled(true);
        pageController.setHorizontalScrollBarEnabled(true);
        pageController.setScrollContainer(true);
        pageController.scrollTo(0, 0);

        snackBox = findViewById(R.id.snack_view);
        snackMessage = findViewById(R.id.snack_message);
        snackBox.setVisibility(View.GONE);

        // Fixed 190 by 190 icons, cast to BitmapDrawable; these are the icons that the click
        // handlers and the two mode methods set.
        soundOnIcon = (BitmapDrawable) iconLoader.getImage(190, 190, "sound_on");
        soundOffIcon = (BitmapDrawable) iconLoader.getImage(190, 190, "sound_off");
        nightModeOnIcon = (BitmapDrawable) iconLoader.getImage(190, 190, "nightmode_on");
        nightModeOffIcon = (BitmapDrawable) iconLoader.getImage(190, 190, "nightmode_off");
        brightnessOnIcon = (BitmapDrawable) iconLoader.getImage(190, 190, "cb_on");
        brightnessOffIcon = (BitmapDrawable) iconLoader.getImage(190, 190, "cb_off");
        overlayOnIcon = (BitmapDrawable) iconLoader.getImage(190, 190, "overlay_on");
        overlayOffIcon = (BitmapDrawable) iconLoader.getImage(190, 190, "overlay_off");

        // updateButtonIcons runs first. applyBlueFilter then settles the blue filter and night
        // mode pair, redraws the pages and reloads the icons again.
        updateButtonIcons();
        applyBlueFilter();

        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 1));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Keep-screen-on is reapplied on every focus change, and the page controller is refreshed
        // only once it exists.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (pageController != null) {
            pageController.refresh();
        }
    }

    @Override
    public final void onPause() {
        // pageController is assigned in onCreate.
        pageController.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        pageController.onResume();
        // Icons are reloaded from the current flags after the controller resumes.
        updateButtonIcons();
    }

    @Override
    public final void onStop() {
        AppTaskHelper taskHelper = AppTaskHelper.getInstance();
        // saveInt takes the value first and the key second, and the reading position is saved on
        // every stop.
        taskHelper.saveInt(settings.activeIndex, "active_index");
        taskHelper.saveInt(settings.activeSurah, "active_surah");
        super.onStop();
    }

    /**
     * Display size in pixels, written from the display metrics in onCreate.
     */
    public static int screenWidth;

    public static int screenHeight;

    public static int contentHeight;

}
