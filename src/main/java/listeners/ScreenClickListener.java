package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renbefen.punjsurah.HomeActivity;

/**
 * Click handler shared by the screens; the kind picks what a click does on the target screen.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScreenClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // view may be null: BackPressHandler calls kind 8 without one.
        switch (kind) {
            // Toolbar back arrow: leave the screen.
            case 4:
            case 7:
            case 9:
            case 10:
                ((Activity) target).finish();
                return;
            // IntroHome skip/finish: on to Home (the one below, when the drawer opened the intro).
            case 8:
                Activity intro = (Activity) target;
                // CLEAR_TOP with SINGLE_TOP brings back an existing Home instead of stacking a
                // second one.
                intro.startActivity(new Intent(intro, HomeActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                intro.finish();
                return;
            default:
        }
    }
}
