/*
 * Robolectric tests of the surah index and the PSViewer page reader. Every test starts from
 * UserPath.launch and reaches its screens through home buttons, so AppSettings.instance and the
 * AppTaskHelper config carry state between screens and across relaunches. Swipes are made as a
 * down/up MotionEvent pair sent to the PageController. The tests then read its current index,
 * which counts from the surah's first page, and AppSettings.activeIndex, which is an absolute
 * page. Reopening the reader after a relaunch checks that what the first reader saved is what the
 * next one restores.
 */
package com.renbefen.punjsurah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbefen.punjsurah.viewer.PSViewer;
import com.renbefen.punjsurah.viewer.PageController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.helpers.AppTaskHelper;
import app.settings.AppSettings;

/** The surah index opens the page reader; the reader shows and turns pages. */
@RunWith(RobolectricTestRunner.class)
public class IndexReaderTest {

    private final PunjSurah app = (PunjSurah) RuntimeEnvironment.getApplication();

    /** Home's resume button, of a new launch: the reader at the saved surah and page. */
    private static ActivityController<PSViewer> openReader() {
        return UserPath.click(UserPath.relaunch(), R.id.btn_recite, PSViewer.class);
    }

    @Before
    public void firstLaunch() {
        UserPath.launch();
    }

    /** A horizontal swipe over half the page view: positive to the right. */
    private static void swipe(PageController view, int direction) {
        // Both events share one time base and the up comes 80 ms later. For a width of 1080,
        // direction 1 moves from 540 to 1080 and direction -1 from 540 to 0, at a fixed y of 50.
        long now = SystemClock.uptimeMillis();
        float from = view.getWidth() / 2f;
        float to = from + direction * view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, to, 50, 0));
    }

    /** Home's index button of a new launch, then a tap on the surah at that position. */
    private static ActivityController<PSViewer> openSurah(int position) {
        // tapRow taps the index's RecyclerView at that position, and opened then builds the
        // activity the tap asked to start.
        IndexActivity index = UserPath.click(UserPath.relaunch(), R.id.btn_index, IndexActivity.class).get();
        UserPath.tapRow(index.recyclerView, position);
        return UserPath.opened(index, PSViewer.class);
    }

    @Test
    public void indexListsSurahsAndOpensReaderAtTappedSurah() {
        IndexActivity index = UserPath.click(UserPath.relaunch(), R.id.btn_index, IndexActivity.class).get();
        AppSettings settings = AppSettings.instance;
        assertEquals(app.getString(R.string.menu_index), index.getSupportActionBar().getTitle().toString());
        assertEquals(5, index.adapter.getItemCount());
        RecyclerView list = index.recyclerView;
        // Idling the main looper after the scroll lets the layout run, so findViewByPosition finds
        // position 2's view.
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(2);
        assertEquals("Al-Waqi'ah", ((TextView) row.findViewById(R.id.txt_Roman)).getText().toString());

        row.performClick();
        PSViewer reader = UserPath.opened(index, PSViewer.class).get();
        // The third row is surah 3, and its first page is 5 in absolute terms while the reader
        // stands at index 0. Across these tests activeIndex equals the surah's first page plus
        // getCurrentIndex.
        assertEquals(3, settings.activeSurah);
        assertEquals(5, settings.activeIndex);
        assertEquals(0, reader.pageController.getCurrentIndex());
        assertNotNull(reader.pageController.page);
    }

    @Test
    public void readerTurnsPagesAndResumesWhereItWasLeft() {
        ActivityController<PSViewer> controller = openSurah(1);
        PageController pages = controller.get().pageController;
        assertNotNull(pages.page);

        // A right swipe moves forward: index 0 becomes 1, and the absolute page becomes 4 (surah 2
        // starts at page 3).
        swipe(pages, 1);
        assertEquals(1, pages.getCurrentIndex());
        assertEquals(4, AppSettings.instance.activeIndex);
        controller.pause().stop().destroy();

        AppTaskHelper config = AppTaskHelper.getInstance();
        // Missing keys would read as the default 0 and fail, so these checks prove the values
        // reached storage once the reader was destroyed.
        assertEquals(2, config.getIntConfig("active_surah", 0));
        assertEquals(4, config.getIntConfig("active_index", 0));

        PSViewer again = openReader().get();
        // The reader opened by the resume button is back at index 1, which is saved page 4 minus
        // the surah's first page 3.
        assertEquals(1, again.pageController.getCurrentIndex());
        assertEquals(4, again.settings.activeIndex);
    }

    @Test
    public void readerButtonsToggleAndPersist() {
        PSViewer reader = openReader().get();
        // According to the assertions here and below, qv_btn_2 is the blue filter, qv_btn_3 custom
        // brightness, qv_btn_4 night mode and qv_btn_5 sound.
        reader.findViewById(R.id.qv_btn_2).performClick();
        reader.findViewById(R.id.qv_btn_3).performClick();
        assertEquals(View.VISIBLE, reader.snackBox.getVisibility());
        assertEquals(app.getString(R.string.custom_brightness_on), reader.snackMessage.getText().toString());
        // The window brightness is brightnessLevel scaled from 0..255 to 0..1; for example, 204
        // gives 0.8.
        assertEquals(reader.settings.brightnessLevel / 255f, reader.getWindow().getAttributes().screenBrightness, 0.001f);
        reader.findViewById(R.id.qv_btn_5).performClick();
        assertEquals(app.getString(R.string.sound_off), reader.snackMessage.getText().toString());
        // Advancing the main looper by 1600 ms lets the snack's delayed hide run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        assertEquals(View.GONE, reader.snackBox.getVisibility());

        PSViewer again = openReader().get();
        assertTrue(again.settings.blueFilter);
        assertTrue(again.settings.customBrightness);
        assertFalse(again.settings.soundOn);
        // The new reader works out its background from the saved blue filter.
        assertEquals(0xFFD2A366, again.backgroundColor);
    }

    /** The reader stays within the surah's pages: first_page .. first_page + total_page - 1. */
    @Test
    public void readerStaysWithinTheSurahsPages() {
        // The surah at position 3 has 2 pages, which are absolute pages 7 and 8.
        PageController pages = openSurah(3).get().pageController;
        AppSettings settings = AppSettings.instance;
        assertEquals(2, pages.pageProvider.getPageCount());
        assertEquals(0, pages.getCurrentIndex());

        // The second swipe in each direction is the one that must be refused: the reader stops at
        // index 1 (page 8) going right and at 0 (page 7) going left.
        swipe(pages, 1);
        swipe(pages, 1);
        assertEquals(1, pages.getCurrentIndex());
        assertEquals(8, settings.activeIndex);
        swipe(pages, -1);
        swipe(pages, -1);
        assertEquals(0, pages.getCurrentIndex());
        assertEquals(7, settings.activeIndex);
    }

    /** Blue filter and night mode exclude each other, whichever comes second wins. */
    @Test
    public void blueFilterAndNightModeExcludeEachOther() {
        PSViewer reader = openReader().get();
        View blue = reader.findViewById(R.id.qv_btn_2);
        View night = reader.findViewById(R.id.qv_btn_4);
        // The screen stays resumed while it redraws: no pause reaches the app's lifecycle callbacks.
        List<Activity> paused = new ArrayList<>();
        // Callbacks on the application see the pauses of every activity. Only pauses are recorded,
        // and the other methods stay empty because the interface requires them. Recreating the
        // activity would pause it first and land here.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityPaused(Activity activity) { paused.add(activity); }
            public void onActivityCreated(Activity activity, Bundle state) {}
            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            public void onActivityDestroyed(Activity activity) {}
        });

        blue.performClick();
        night.performClick();
        assertTrue(paused.isEmpty());
        assertTrue(reader.settings.nightMode);
        assertFalse(reader.settings.blueFilter);
        // Night mode sets the background to 0xFFF8F8F8.
        assertEquals(0xFFF8F8F8, reader.backgroundColor);

        blue.performClick();
        assertTrue(reader.settings.blueFilter);
        assertFalse(reader.settings.nightMode);
        assertEquals(0xFFD2A366, reader.backgroundColor);
        // Each default is the opposite of the expected value, so a key that was never saved fails
        // the check.
        assertTrue(AppTaskHelper.getInstance().getBooleanConfig("blue_filter", false));
        assertFalse(AppTaskHelper.getInstance().getBooleanConfig("night_mode", true));
    }
}
