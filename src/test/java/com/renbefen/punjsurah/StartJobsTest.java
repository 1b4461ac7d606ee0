/*
 * Drives the launcher's screens under Robolectric in the order a user meets them. Each test resets
 * the program's statics, builds SplashActivity and runs the main looper's queued tasks with idle.
 * It follows the Intent each screen started, read from its shadow, into the next screen. The
 * private helpers read the config table straight from the database that the splash creates, and
 * finish the drawer's closing slide. The tests cover the per-version first-launch flag, the
 * approved-year lifespan, the update board, Home's buttons and drawer, help, and remote config
 * both offline and online.
 */
package com.renbefen.punjsurah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.renbefen.punjsurah.UserPath.home;
import static com.renbefen.punjsurah.UserPath.idle;
import static com.renbefen.punjsurah.UserPath.launch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import com.renbefen.punjsurah.fbconfig.AppRemoteConfig;
import com.renbefen.punjsurah.utils.KeyKeeper;
import com.renbefen.punjsurah.viewer.PSViewer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.settings.AppSettings;
import app.util.AppManager;

/**
 * The jobs a user runs from the launcher: start, intro, home and its drawer, message board, help,
 * remote config; and the rules they rest on (first launch once per version, lifespan, update check).
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * The Robolectric application, shared by the database path check, the config lookups and the
     * per-version preference files.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Each test starts like a new process: no statics carried over. */
    @Before
    public void newProcess() {
        // Without this reset, AppSettings, AppManager and its dbHelper, AppTaskHelper and
        // KeyKeeper.freshLaunched would keep the previous test's state in the same JVM. Preference
        // files are not static, so they are not cleared here.
        UserPath.newProcess();
    }

    /** Lets the drawer's closing slide run to its end (the frame the host would draw). */
    private static void settle(HomeActivity home) {
        // The first idle lets the drawer's posted animation work run. computeScroll does by hand
        // the scroller step a draw pass would make, and the short idle after it runs whatever that
        // step queued.
        idle(1000);
        home.drawerLayout.computeScroll();
        idle(10);
    }

    private static String className(Intent intent) {
        // Expects an explicit Intent; one with no component would throw a NullPointerException
        // here.
        return intent.getComponent().getClassName();
    }

    private String config(String name) {
        // Looks up one row of the name/value config table, with the name bound as a parameter, and
        // try-with-resources closes the cursor. It needs AppManager.dbHelper, which a launch sets
        // up.
        try (Cursor c = AppManager.dbHelper.getReadableDatabase()
                .rawQuery("SELECT _value FROM config WHERE _name = ?", new String[]{name})) {
            // An empty result gives null rather than a value.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void startOpensIntroOnAFirstLaunchAndHomeAfterIt() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(((android.widget.ImageView) splash.findViewById(R.id.splash_img)).getDrawable());
        // The cover image stays hidden while the splash image shows.
        assertEquals(View.INVISIBLE, splash.coverImage.getVisibility());
        assertTrue(context.getDatabasePath("psdb").exists());
        // The installed version code is stored as text, so it is compared as a String.
        assertEquals(String.valueOf(KeyKeeper.getAppVersion(context)), config("installed_vcode"));
        assertNotNull(splash.settings.mushafTypeface);
        // The splash starts nothing until the main looper's clock moves, so 300 ms are run before
        // the next Intent is read.
        idle(300);
        assertEquals(IntroHome.class.getName(), className(shadowOf(splash).getNextStartedActivity()));
        // Building the intro is what finishes the splash, as the assertion message below says.
        Robolectric.buildActivity(IntroHome.class).setup();
        assertTrue("the intro closes the splash", splash.isFinishing());

        // launch() starts a fresh process, but this version's preference file keeps the
        // first-launch flag, so this second start opens Home instead of the intro.
        assertEquals(HomeActivity.class.getName(), className(launch()));
    }

    @Test
    public void firstLaunchIsCountedOncePerVersion() {
        int version = KeyKeeper.getAppVersion(context);
        // The flag is kept in one file per version code. For version code 12, this marks
        // renbefen.punjsurah_11, and the test expects renbefen.punjsurah_12 to turn false after
        // the launch.
        context.getSharedPreferences("renbefen.punjsurah_" + (version - 1), Context.MODE_PRIVATE)
                .edit().putBoolean("FRESH_LAUNCH", false).commit();

        assertEquals("an older version's launch does not count", IntroHome.class.getName(), className(launch()));
        // The default of true makes a missing key fail the assertion, so the launch must have
        // written false.
        assertFalse(context.getSharedPreferences("renbefen.punjsurah_" + version, Context.MODE_PRIVATE)
                .getBoolean("FRESH_LAUNCH", true));
    }

    @Test
    public void lifespanRunsThroughTheApprovedYearAndNoFurther() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        AppSettings settings = AppSettings.getInstance();
        // A Y equal to the current year is valid, and Y - 1 is not, so the year itself is the last
        // valid one.
        settings.apYear = year;
        assertTrue(KeyKeeper.appLifeSpanValid(context));
        settings.apYear = year - 1;
        assertFalse(KeyKeeper.appLifeSpanValid(context));
    }

    @Test
    public void expiredLifespanStopsAtTheMessageBoard() {
        // Set on the singleton before the splash is built, so the splash's lifespan check sees
        // last year.
        AppSettings.getInstance().apYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MessageBoard.class.getName(), className(next));
        assertTrue(splash.isFinishing());

        // Built from the splash's own Intent, so the board receives the same extras.
        MessageBoard board = Robolectric.buildActivity(MessageBoard.class, next).setup().get();
        idle(300);
        assertEquals(board.getString(R.string.lifespn_message), board.messageText.getText().toString());
        assertEquals(View.GONE, board.laterButton.getVisibility());
        assertNull("remote config (the stand-in) does not pass the lifespan", shadowOf(board).getNextStartedActivity());
        // Even after idle(300), the finished splash starts nothing more, so an expired app has no
        // way on to Home.
        assertNull("no delayed task after the splash", shadowOf(splash).getNextStartedActivity());

        // No store app answers the market link, so the store's web page opens; the board stays.
        String web = "https://play.google.com/store/apps/details?id=com.renbefen.punjsurah";
        // With checkActivities on, startActivity throws ActivityNotFoundException for an Intent no
        // activity resolves. The market link then fails and the web fallback is taken. The browser
        // entry matches only the view Intent for this exact web address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        board.installImage.performClick();
        assertEquals(web, shadowOf(board).getNextStartedActivity().getDataString());
        assertFalse(board.isFinishing());

        // Back finishes the board and starts nothing, so the expiry screen is a dead end.
        board.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(board.isFinishing());
        assertNull(shadowOf(board).getNextStartedActivity());
    }

    @Test
    public void introSlidesMoveByFlingsAndSkipOpensHome() {
        IntroHome intro = Robolectric.buildActivity(IntroHome.class).setup().get();
        String[] headings = intro.getResources().getStringArray(R.array.intro_heading);
        assertEquals(headings[0], intro.heading1.getText().toString());
        // Six dots, one per slide; the flings below show the slides run from 0 to 5.
        assertEquals(6, intro.dotsLayout.getChildCount());
        assertEquals(View.INVISIBLE, intro.skipButton.getVisibility());

        // A fling from y 100 down to y 400 with velocity +3000 moves forward. Seven of them pass
        // the end: five reach slide 5, and the last two leave it there.
        MotionEvent top = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0);
        MotionEvent bottom = MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 400, 0);
        for (int i = 0; i < 7; i++) intro.onFling(top, bottom, 0, 3000);
        assertEquals("stops at the last slide", 5, intro.currentSlide);
        assertEquals(intro.getString(R.string.intro_finish), intro.skipButton.getText().toString());
        // The reversed pair with velocity -3000 steps back one slide, from 5 to 4, and the button
        // text returns to skip.
        intro.onFling(bottom, top, 0, -3000);
        assertEquals(4, intro.currentSlide);
        assertEquals(intro.getString(R.string.intro_skip), intro.skipButton.getText().toString());
        // Two heading views take turns, and showFirstSlide tells which one holds the current
        // heading.
        TextView shown = intro.showFirstSlide ? intro.heading1 : intro.heading2;
        assertEquals(headings[4], shown.getText().toString());
        // The current dot's text color is opaque white.
        assertEquals(0xFFFFFFFF, ((TextView) intro.dotsLayout.getChildAt(4)).getCurrentTextColor());

        intro.skipButton.performClick();
        assertEquals(HomeActivity.class.getName(), className(shadowOf(intro).getNextStartedActivity()));
        assertTrue(intro.isFinishing());

        // Back on a fresh intro acts like skip: it opens Home and finishes.
        IntroHome again = Robolectric.buildActivity(IntroHome.class).setup().get();
        again.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(HomeActivity.class.getName(), className(shadowOf(again).getNextStartedActivity()));
        assertTrue(again.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreensAndLogTheAction() {
        HomeActivity home = home();
        // Parallel arrays: buttons[i] must open screens[i].
        int[] buttons = {R.id.btn_index, R.id.btn_urduTrans, R.id.btn_engTrans, R.id.btn_durood,
                R.id.btn_compass, R.id.btn_recite, R.id.btn_settings, R.id.btn_socizlize};
        Class<?>[] screens = {IndexActivity.class, IndexActivity.class, IndexActivity.class, DurudIndex.class,
                CompassActivity.class, PSViewer.class, SettingsActivity.class, SocializeActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), className(shadowOf(home).getNextStartedActivity()));
            // The first three buttons all open IndexActivity and differ only in indexMode. Index
            // sets 1, Urdu sets 2 and English sets 3 (i + 1).
            if (i < 3) assertEquals(i + 1, home.appSettings.indexMode);
        }
        assertNotNull(home.appSettings.generalIcon);
        assertTrue(home.appSettings.screenWidth > 0);
        boolean logged = false;
        // ShadowLog keeps the log lines written under the FA tag. The compass click must have
        // logged a user_action entry naming Qibla Compass.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
            logged |= item.msg.contains("user_action") && item.msg.contains("Qibla Compass");
        }
        assertTrue(logged);
    }

    @Test
    public void drawerItemsActAndBackClosesTheDrawerFirst() {
        HomeActivity home = home();
        Menu menu = home.navigationView.getMenu();
        int[] items = {R.id.nav_help, R.id.nav_intro, R.id.nav_share, R.id.nav_store, R.id.nav_rate,
                R.id.nav_like, R.id.nav_policy};
        List<Intent> opened = new ArrayList<>();
        for (int item : items) {
            // false opens the drawer without animation, so each item is picked from an open
            // drawer.
            home.drawerLayout.openDrawer(GravityCompat.START, false);
            menu.performIdentifierAction(item, 0);
            settle(home);
            assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
            // Each of the seven items starts exactly one Intent, so the list positions below match
            // the items array.
            opened.add(shadowOf(home).getNextStartedActivity());
        }
        assertEquals(HelpActivity.class.getName(), className(opened.get(0)));
        assertEquals(IntroHome.class.getName(), className(opened.get(1)));
        // Share wraps its Intent in a chooser, so only the action is checked.
        assertEquals(Intent.ACTION_CHOOSER, opened.get(2).getAction());
        assertTrue(opened.get(3).getDataString().startsWith("market://search"));
        assertEquals("market://details?id=com.renbefen.punjsurah", opened.get(4).getDataString());
        assertTrue(opened.get(5).getDataString().contains("facebook.com"));
        // The privacy entry opens whatever URL AppSettings holds.
        assertEquals(home.appSettings.privacyUrl, opened.get(6).getDataString());

        home.drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, the first back only closes it. The second back, with the drawer
        // shut, finishes Home.
        home.getOnBackPressedDispatcher().onBackPressed();
        settle(home);
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeOpensTheUpdateBoardOnceAndTheBoardLeadsBackWithoutALoop() {
        // The first launch uses up the first-launch flag. The second yields the Home Intent, and
        // AppSettings.instance belongs to that latest process.
        launch();
        Intent toHome = launch();
        AppSettings settings = AppSettings.instance;
        // An update code one above the installed code triggers the board, for example installed 30
        // and update 31.
        settings.updateVersionCode = settings.installedVersionCode + 1;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        idle(300);
        Intent toBoard = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageBoard.class.getName(), className(toBoard));
        // "u" asks for the optional update; "f", used further down, asks for the forced one.
        assertEquals("u", toBoard.getStringExtra("ucmd"));
        // After the remote-config answer has arrived, Home still opens no second board.
        assertNull("once, also after remote config answered", shadowOf(home).getNextStartedActivity());

        MessageBoard board = Robolectric.buildActivity(MessageBoard.class, toBoard).setup().get();
        idle(300);
        assertEquals(board.getString(R.string.update_message), board.messageText.getText().toString());
        assertEquals(View.VISIBLE, board.laterButton.getVisibility());
        assertNull("no new Home from the remote-config answer", shadowOf(board).getNextStartedActivity());
        board.laterButton.performClick();
        assertTrue(board.isFinishing());
        // Later finishes the board without starting a new Home, so Home and the board do not open
        // each other in a loop.
        assertNull("back to the Home that opened it", shadowOf(board).getNextStartedActivity());

        // The same Intent is reused with "f": the message changes, and the later button is gone.
        toBoard.putExtra("ucmd", "f");
        MessageBoard forced = Robolectric.buildActivity(MessageBoard.class, toBoard).setup().get();
        assertEquals(forced.getString(R.string.forced_update_message), forced.messageText.getText().toString());
        assertEquals(View.GONE, forced.laterButton.getVisibility());
        forced.installImage.performClick();
        assertEquals("market://details?id=com.renbefen.punjsurah", shadowOf(forced).getNextStartedActivity().getDataString());
        // Unlike the lifespan board, the forced board finishes once it has opened the store.
        assertTrue(forced.isFinishing());
    }

    @Test
    public void helpShowsItsPageUnderTheToolbar() {
        HomeActivity home = home();
        // The help item is triggered without opening the drawer first.
        home.navigationView.getMenu().performIdentifierAction(R.id.nav_help, 0);
        Intent toHelp = shadowOf(home).getNextStartedActivity();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, toHelp).setup().get();
        WebView page = help.findViewById(R.id.help_viewer);
        assertEquals("file:///android_asset/help.html", shadowOf(page).getLastLoadedUrl());
        // The help page is a local asset, shown with JavaScript turned off.
        assertFalse(page.getSettings().getJavaScriptEnabled());
        assertEquals(help.getString(R.string.menu_help), ((Toolbar) help.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void remoteConfigAnswersFalseOfflineAndOnlineCopiesItsValuesAndSavesThem() {
        // The launch sets up the database and AppSettings that the fetch writes into.
        launch();
        AppSettings settings = AppSettings.instance;
        settings.updateVersionCode = 31;
        settings.forcedVersion = 25;
        settings.delay = 7;
        // answer[0] records that the callback ran and answer[1] holds its result. An array lets
        // the lambda write them.
        boolean[] answer = new boolean[2];
        ConnectivityManager network = context.getSystemService(ConnectivityManager.class);
        // Kept so that the online state can be restored after the offline check.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        new AppRemoteConfig(ok -> { answer[0] = true; answer[1] = ok; });
        idle(100);
        assertTrue(answer[0]);
        assertFalse("the fetch fails offline", answer[1]);
        // The config row stays "0", so the offline failure saves none of the preset values.
        assertEquals("nothing is saved", "0", config("update_vcode"));

        shadowOf(network).setActiveNetworkInfo(online);
        answer[0] = false;
        new AppRemoteConfig(ok -> { answer[0] = true; answer[1] = ok; });
        // Online, the constructor returns before the callback runs; the answer comes only after
        // the looper idles.
        assertFalse("answers later, on the main thread", answer[0]);
        idle(100);
        assertTrue(answer[0] && answer[1]);
        // The saved rows match the values set on settings before the fetch, stored as text.
        assertEquals("31", config("update_vcode"));
        assertEquals("25", config("forced_vcode"));
        assertEquals("7", config("delay"));
        assertTrue("analytics stays on under its one key", settings.gAnalytics);
        // 2030 is the same ap_year that DataBaseHelperTest finds in the asset database.
        assertEquals(2030, settings.apYear);
    }
}
