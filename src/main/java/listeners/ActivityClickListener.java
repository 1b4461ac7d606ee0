package listeners;

import android.view.View;

import com.renbefen.punjsurah.CompassActivity;

/**
 * Click handler of the compass screen; the kind picks what a click does.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final CompassActivity activity;
    public final int kind;

    public ActivityClickListener(CompassActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind other than 0 finishes, so a new action needs its own case before default.
        switch (kind) {
            // Retry button: asks for the location again.
            case 0:
                activity.requestLocationDelayed();
                return;
            // Toolbar back arrow: leave the screen.
            default:
                activity.finish();
        }
    }
}
