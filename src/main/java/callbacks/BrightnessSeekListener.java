package callbacks;

import android.widget.SeekBar;

import com.renbefen.punjsurah.SettingsActivity;

/**
 * Settings brightness bar: keeps the level and applies it to the window while custom brightness
 * is on.
 */
public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsActivity activity;

    public BrightnessSeekListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The level is stored even with custom brightness off, so switching it on later uses the
        // bar's last position.
        activity.settings.brightnessLevel = progress;
        if (activity.settings.customBrightness) activity.settings.applyBrightness(activity, true);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
