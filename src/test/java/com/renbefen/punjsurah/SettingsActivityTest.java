/*
 * Robolectric tests of SettingsActivity: they change its switches, seek bar and spinner, then open
 * a new instance after a relaunch. They check that both AppSettings.instance and the new screen's
 * widgets show what was saved. Each test starts from UserPath.launch, and the second test checks
 * that restore brings back the defaults and saves them.
 */
package com.renbefen.punjsurah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final PunjSurah app = (PunjSurah) RuntimeEnvironment.getApplication();

    @Before
    public void firstLaunch() {
        UserPath.launch();
    }

    /** Home's settings button, of a new launch. */
    private static ActivityController<SettingsActivity> open() {
        return UserPath.click(UserPath.relaunch(), R.id.btn_settings, SettingsActivity.class);
    }

    @Test
    public void changedSettingsSurviveLeavingAndRestart() {
        ActivityController<SettingsActivity> controller = open();
        SettingsActivity screen = controller.get();
        // The blue filter goes on first, so turning night mode on has something to turn off.
        screen.switchBlueFilter.performClick();
        screen.switchNightMode.performClick();
        assertFalse("night mode turns the blue filter off", screen.switchBlueFilter.isChecked());
        screen.switchSound.performClick();
        screen.switchBrightness.performClick();
        // 204 out of 255 is exactly 0.8, the window brightness checked next.
        screen.seekBrightness.setProgress(204);
        assertEquals(0.8f, screen.getWindow().getAttributes().screenBrightness, 0.001f);
        screen.switchFontSize.performClick();
        // The spinner is checked to be enabled after its switch is turned on.
        assertTrue(screen.spinnerFontSize.isEnabled());
        screen.spinnerFontSize.setSelection(3);
        // A Spinner reports a selection through the main looper, so this idle lets the choice of 3
        // be handled before the screen is destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        // Ending the screen this way means the next instance must read the values back from
        // storage.
        controller.pause().stop().destroy();

        SettingsActivity again = open().get();
        AppSettings settings = AppSettings.instance;
        assertTrue(settings.nightMode);
        assertFalse(settings.blueFilter);
        assertFalse(settings.soundOn);
        assertTrue(settings.customBrightness);
        assertEquals(204, settings.brightnessLevel);
        assertTrue(settings.customFont);
        assertEquals(3, settings.fontSize);
        assertTrue(again.switchNightMode.isChecked());
        assertFalse(again.switchSound.isChecked());
        assertTrue(again.seekBrightness.isEnabled());
        assertEquals(204, again.seekBrightness.getProgress());
        assertEquals(3, again.spinnerFontSize.getSelectedItemPosition());
    }

    @Test
    public void restoreSavesTheDefaults() {
        SettingsActivity screen = open().get();
        // Every value is moved away from its default: reflection toggled, blue filter on,
        // brightness on at 30, font position 0. Restore has to bring back reflection on, blue off,
        // brightness off at 80 and position 1.
        screen.switchReflection.performClick();
        screen.switchBlueFilter.performClick();
        screen.switchBrightness.performClick();
        screen.seekBrightness.setProgress(30);
        screen.switchFontSize.performClick();
        screen.spinnerFontSize.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.btn_restore).performClick();

        assertEquals(View.VISIBLE, screen.snackView.getVisibility());
        assertEquals(app.getString(R.string.restore_successful), screen.snackMessage.getText().toString());
        assertTrue(screen.switchReflection.isChecked());
        assertFalse(screen.switchBlueFilter.isChecked());
        assertFalse(screen.seekBrightness.isEnabled());
        assertEquals(80, screen.seekBrightness.getProgress());
        assertEquals(1, screen.spinnerFontSize.getSelectedItemPosition());
        // Advancing 1500 ms lets the snack's delayed hide run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        assertEquals(View.GONE, screen.snackView.getVisibility());

        // What restore saved is what the next start reads (the screen stays open).
        open();
        AppSettings settings = AppSettings.instance;
        assertTrue(settings.reflection);
        assertFalse(settings.blueFilter);
        assertFalse(settings.customBrightness);
        assertEquals(80, settings.brightnessLevel);
        assertEquals(1, settings.fontSize);
    }
}
