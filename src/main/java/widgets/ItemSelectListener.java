/*
 * Handles spinner picks, and only kind 1 acts: the picked position becomes the font size in the
 * settings screen's settings, and the screen then refreshes its font-size display.
 */
package widgets;

import android.view.View;
import android.widget.AdapterView;

import com.renbefen.punjsurah.SettingsActivity;

/**
 * Spinner selection listener; kind 1 is the settings font-size spinner.
 */
public final class ItemSelectListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public ItemSelectListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 1) {
            SettingsActivity activity = (SettingsActivity) target;
            // The screen is given the spinner that fired before updateFontSizeView runs.
            activity.fontSizeView = parent;
            activity.settings.fontSize = position;
            activity.updateFontSizeView();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
