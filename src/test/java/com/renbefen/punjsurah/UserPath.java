package com.renbefen.punjsurah;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.consent_sdk.ConsentClient;
import com.renbefen.punjsurah.utils.KeyKeeper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.helpers.AppTaskHelper;
import app.settings.AppSettings;
import app.util.AppManager;

/** The way a user takes from the launcher: a new process, its Splash, the Home it opens, Home's buttons. */
final class UserPath {

    /** What a new process has fresh: the program's statics and the consent client's. */
    static void newProcess() {
        // A new process counts as freshly launched until the program clears this flag.
        KeyKeeper.freshLaunched = true;
        AppSettings.instance = null;
        AppManager.instance = null;
        AppManager.dbHelper = null;
        AppTaskHelper.instance = null;
        // The consent SDK's client is a process-wide static too, and it would otherwise keep the
        // previous test's state.
        ConsentClient.instance = null;
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward and runs every task that becomes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the launcher in a new process, lets its delay pass and returns what it opened. */
    static Intent launch() {
        newProcess();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 300 ms covers the splash delay that the tests rely on.
        idle(300);
        // Null if the splash started nothing.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Home, as the launch after the first one of this version opens it (the first opens the intro). */
    static HomeActivity home() {
        launch();
        return relaunch();
    }

    /** A later launch: the Home that a new process's Splash opens. */
    static HomeActivity relaunch() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch()).setup().get();
        // Lets the work that Home posts at start run.
        idle(100);
        return home;
    }

    /** Clicks a view and builds the screen it opened. */
    static <T extends Activity> ActivityController<T> click(Activity from, int view, Class<T> screen) {
        from.findViewById(view).performClick();
        return opened(from, screen);
    }

    /** Scrolls a list to the row at that position and taps it. */
    static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Runs the layout that scrollToPosition requests; without it the row has no view yet and
        // findViewByPosition returns null.
        idle(0);
        list.getLayoutManager().findViewByPosition(position).performClick();
    }

    /** Builds, from the Intent that a screen started last, the screen it opened. */
    static <T extends Activity> ActivityController<T> opened(Activity from, Class<T> screen) {
        // Taking the intent removes it, so a second call returns the next started intent or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle(200);
        return controller;
    }
}
