package com.renbefen.punjsurah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renbefen.punjsurah.datautils.DataBaseHelper;
import com.renbefen.punjsurah.viewer.PSViewer;
import com.renbefen.punjsurah.viewer.PageController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.helpers.AppTaskHelper;
import app.settings.AppSettings;
import app.util.AppManager;

/** The surah index opens the page reader; the reader shows and turns pages (issue 7). */
@RunWith(RobolectricTestRunner.class)
public class IndexReaderTest {

    private PunjSurah app;

    @Before
    public void installDatabase() {
        app = (PunjSurah) RuntimeEnvironment.getApplication();
        new DataBaseHelper(app).createDatabase();
        AppManager.instance = null;
        AppTaskHelper.instance = null;
        AppManager.init(new DataBaseHelper(app));
    }

    /** A new start, as Home leaves the settings: loaded from the config table, screen metrics set. */
    private AppSettings start() {
        AppSettings.release();
        AppSettings settings = AppSettings.from(app);
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        settings.screenWidth = metrics.widthPixels;
        settings.screenHeight = metrics.heightPixels;
        settings.screenDensity = metrics.densityDpi;
        settings.tracker = app;
        app.analytics = FirebaseAnalytics.getInstance(app);
        return settings;
    }

    private static <T extends android.app.Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static ActivityController<PSViewer> openReader() {
        return open(PSViewer.class, new Intent(RuntimeEnvironment.getApplication(), PSViewer.class));
    }

    /** A horizontal swipe over half the page view: positive to the right. */
    private static void swipe(PageController view, int direction) {
        long now = SystemClock.uptimeMillis();
        float from = view.getWidth() / 2f;
        float to = from + direction * view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, to, 50, 0));
    }

    @Test
    public void indexListsSurahsAndOpensReaderAtTappedSurah() {
        AppSettings settings = start();
        settings.indexMode = 1;
        IndexActivity index = open(IndexActivity.class, new Intent(app, IndexActivity.class)).get();

        assertEquals(app.getString(R.string.menu_index), index.getSupportActionBar().getTitle().toString());
        assertEquals(5, index.adapter.getItemCount());
        RecyclerView list = index.recyclerView;
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(2);
        assertEquals("Al-Waqi'ah", ((TextView) row.findViewById(R.id.txt_Roman)).getText().toString());

        row.performClick();
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(PSViewer.class.getName(), next.getComponent().getClassName());
        assertEquals(3, settings.activeSurah);
        assertEquals(5, settings.activeIndex);

        PSViewer reader = open(PSViewer.class, next).get();
        assertEquals(0, reader.pageController.getCurrentIndex());
        assertNotNull(reader.pageController.page);
    }

    @Test
    public void readerTurnsPagesAndResumesWhereItWasLeft() {
        AppSettings settings = start();
        settings.activeSurah = 2;
        settings.activeIndex = 3;
        ActivityController<PSViewer> controller = openReader();
        PageController pages = controller.get().pageController;
        assertNotNull(pages.page);

        swipe(pages, 1);
        assertEquals(1, pages.getCurrentIndex());
        assertEquals(4, settings.activeIndex);
        controller.pause().stop().destroy();

        AppTaskHelper config = AppTaskHelper.getInstance();
        assertEquals(2, config.getIntConfig("active_surah", 0));
        assertEquals(4, config.getIntConfig("active_index", 0));

        start();
        PSViewer again = openReader().get();
        assertEquals(1, again.pageController.getCurrentIndex());
        assertEquals(4, again.settings.activeIndex);
    }

    @Test
    public void readerButtonsToggleAndPersist() {
        start();
        PSViewer reader = openReader().get();
        reader.findViewById(R.id.qv_btn_2).performClick();
        reader.findViewById(R.id.qv_btn_3).performClick();
        assertEquals(View.VISIBLE, reader.snackBox.getVisibility());
        assertEquals(app.getString(R.string.custom_brightness_on), reader.snackMessage.getText().toString());
        assertEquals(reader.settings.brightnessLevel / 255f, reader.getWindow().getAttributes().screenBrightness, 0.001f);
        reader.findViewById(R.id.qv_btn_5).performClick();
        assertEquals(app.getString(R.string.sound_off), reader.snackMessage.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        assertEquals(View.GONE, reader.snackBox.getVisibility());

        AppSettings settings = start();
        assertTrue(settings.blueFilter);
        assertTrue(settings.customBrightness);
        assertFalse(settings.soundOn);
        PSViewer again = openReader().get();
        assertEquals(0xFFD2A366, again.backgroundColor);
    }

    /** The reader stays within the surah's pages: first_page .. first_page + total_page - 1. */
    @Test
    public void readerStaysWithinTheSurahsPages() {
        AppSettings settings = start();
        settings.activeSurah = 4;
        settings.activeIndex = 8;
        PageController pages = openReader().get().pageController;
        assertEquals(2, pages.pageProvider.getPageCount());
        assertEquals(1, pages.getCurrentIndex());

        swipe(pages, 1);
        assertEquals(8, settings.activeIndex);
        swipe(pages, -1);
        swipe(pages, -1);
        assertEquals(0, pages.getCurrentIndex());
        assertEquals(7, settings.activeIndex);
    }

    /** Blue filter and night mode exclude each other, whichever comes second wins. */
    @Test
    public void blueFilterAndNightModeExcludeEachOther() {
        start();
        PSViewer reader = openReader().get();
        View blue = reader.findViewById(R.id.qv_btn_2);
        View night = reader.findViewById(R.id.qv_btn_4);

        blue.performClick();
        night.performClick();
        assertTrue(reader.settings.nightMode);
        assertFalse(reader.settings.blueFilter);
        assertEquals(0xFFF8F8F8, reader.backgroundColor);

        blue.performClick();
        assertTrue(reader.settings.blueFilter);
        assertFalse(reader.settings.nightMode);
        assertEquals(0xFFD2A366, reader.backgroundColor);
        assertTrue(AppTaskHelper.getInstance().getBooleanConfig("blue_filter", false));
        assertFalse(AppTaskHelper.getInstance().getBooleanConfig("night_mode", true));
    }
}
