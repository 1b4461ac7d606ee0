package callbacks;

import android.content.Intent;

import com.renbefen.punjsurah.HomeActivity;
import com.renbefen.punjsurah.IntroHome;
import com.renbefen.punjsurah.SplashActivity;

/**
 * Runs after the splash delay: a fresh launch of this version opens the intro, any other launch
 * opens Home. The splash stays alive; the opened screen finishes it through the settings.
 */
public class SplashDelayTask implements Runnable {

    public final SplashActivity activity;
    public final int kind;

    public SplashDelayTask(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 0 acts; other kinds leave the splash as it is.
        if (kind == 0) {
            // isFreshLaunch is read when the delay ends, not when the task was posted.
            Class<?> next = activity.isFreshLaunch ? IntroHome.class : HomeActivity.class;
            activity.startActivity(new Intent(activity, next));
        }
    }
}
