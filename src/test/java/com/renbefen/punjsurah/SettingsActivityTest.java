package com.renbefen.punjsurah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.renbefen.punjsurah.datautils.DataBaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.settings.AppSettings;
import app.util.AppManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private PunjSurah app;

    @Before
    public void installDatabase() {
        app = (PunjSurah) RuntimeEnvironment.getApplication();
        new DataBaseHelper(app).createDatabase();
        AppManager.dbHelper = new DataBaseHelper(app);
    }

    /** A new start: the settings are loaded again from the config table. */
    private AppSettings start() {
        AppSettings.release();
        AppSettings settings = AppSettings.from(app);
        settings.tracker = app;
        app.analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(app);
        return settings;
    }

    private ActivityController<SettingsActivity> open() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void changedSettingsSurviveLeavingAndRestart() {
        start();
        ActivityController<SettingsActivity> controller = open();
        SettingsActivity screen = controller.get();
        screen.switchBlueFilter.performClick();
        screen.switchNightMode.performClick();
        assertFalse("night mode turns the blue filter off", screen.switchBlueFilter.isChecked());
        screen.switchSound.performClick();
        screen.switchBrightness.performClick();
        screen.seekBrightness.setProgress(204);
        assertEquals(0.8f, screen.getWindow().getAttributes().screenBrightness, 0.001f);
        screen.switchFontSize.performClick();
        assertTrue(screen.spinnerFontSize.isEnabled());
        screen.spinnerFontSize.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();

        AppSettings settings = start();
        assertTrue(settings.nightMode);
        assertFalse(settings.blueFilter);
        assertFalse(settings.soundOn);
        assertTrue(settings.customBrightness);
        assertEquals(204, settings.brightnessLevel);
        assertTrue(settings.customFont);
        assertEquals(3, settings.fontSize);

        SettingsActivity again = open().get();
        assertTrue(again.switchNightMode.isChecked());
        assertFalse(again.switchSound.isChecked());
        assertTrue(again.seekBrightness.isEnabled());
        assertEquals(204, again.seekBrightness.getProgress());
        assertEquals(3, again.spinnerFontSize.getSelectedItemPosition());
    }

    @Test
    public void restoreSavesTheDefaults() {
        AppSettings settings = start();
        settings.reflection = false;
        settings.blueFilter = true;
        settings.customBrightness = true;
        settings.brightnessLevel = 30;
        settings.fontSize = 0;
        SettingsActivity screen = open().get();

        screen.findViewById(R.id.btn_restore).performClick();

        assertEquals(View.VISIBLE, screen.snackView.getVisibility());
        assertEquals(app.getString(R.string.restore_successful), screen.snackMessage.getText().toString());
        assertTrue(screen.switchReflection.isChecked());
        assertFalse(screen.switchBlueFilter.isChecked());
        assertFalse(screen.seekBrightness.isEnabled());
        assertEquals(80, screen.seekBrightness.getProgress());
        assertEquals(1, screen.spinnerFontSize.getSelectedItemPosition());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        assertEquals(View.GONE, screen.snackView.getVisibility());

        // What restore saved is what the next start reads (the screen stays open).
        settings = start();
        assertTrue(settings.reflection);
        assertFalse(settings.blueFilter);
        assertFalse(settings.customBrightness);
        assertEquals(80, settings.brightnessLevel);
        assertEquals(1, settings.fontSize);
    }
}
