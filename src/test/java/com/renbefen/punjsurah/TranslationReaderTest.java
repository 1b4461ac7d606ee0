package com.renbefen.punjsurah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renbefen.punjsurah.datautils.DataBaseHelper;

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

/** The Urdu and English translation index opens the translation reader (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class TranslationReaderTest {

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
    private AppSettings start(int indexMode) {
        AppSettings.release();
        AppSettings settings = AppSettings.from(app);
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        settings.screenWidth = metrics.widthPixels;
        settings.screenHeight = metrics.heightPixels;
        settings.screenDensity = metrics.densityDpi;
        settings.tracker = app;
        app.analytics = FirebaseAnalytics.getInstance(app);
        settings.indexMode = indexMode;
        return settings;
    }

    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private TranslationActivity openReader() {
        return open(TranslationActivity.class, new Intent(app, TranslationActivity.class));
    }

    private String firstAyah(String column, int surah) {
        try (Cursor c = AppManager.dbHelper.getReadableDatabase().rawQuery(
                "SELECT " + column + " FROM punj_surah WHERE _surah=?", new String[]{String.valueOf(surah)})) {
            c.moveToFirst();
            return c.getString(0).trim();
        }
    }

    private static View row(TranslationActivity reader, int position) {
        return reader.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    private static float textSp(View row, int id) {
        TextView text = row.findViewById(id);
        return text.getTextSize() / text.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void indexInEachLanguageOpensReaderWithThatLanguagesText() {
        int[] modes = {2, 3};
        int[] titles = {R.string.urdu_trans_index, R.string.english_trans_index};
        String[] columns = {"_urdu", "_english"};
        for (int i = 0; i < modes.length; i++) {
            AppSettings settings = start(modes[i]);
            IndexActivity index = open(IndexActivity.class, new Intent(app, IndexActivity.class));
            assertEquals(app.getString(titles[i]), index.getSupportActionBar().getTitle().toString());

            index.recyclerView.scrollToPosition(3);
            shadowOf(Looper.getMainLooper()).idle();
            index.recyclerView.getLayoutManager().findViewByPosition(3).performClick();
            Intent next = shadowOf(index).getNextStartedActivity();
            assertEquals(TranslationActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(4, settings.activeTranslation);

            TranslationActivity reader = open(TranslationActivity.class, next);
            TextView translation = row(reader, 0).findViewById(R.id.txtTranslation);
            assertEquals(firstAyah(columns[i], 4), translation.getText().toString());
            assertEquals(firstAyah("_arabic", 4),
                    ((TextView) row(reader, 0).findViewById(R.id.txtArabic)).getText().toString());
        }
    }

    /** Urdu (mode 2) takes the Urdu column, the right-aligned rows and the katib font; English the others. */
    @Test
    public void languagePicksTranslationColumnAndRowLayout() {
        AppSettings settings = start(2);
        View urduIndexRow = open(IndexActivity.class, new Intent(app, IndexActivity.class))
                .recyclerView.getLayoutManager().findViewByPosition(0);
        TextView urduPlace = urduIndexRow.findViewById(R.id.txt_Place);
        assertEquals("مکی", urduPlace.getText().toString());
        assertSame(settings.katibTypeface, urduPlace.getTypeface());
        TextView urdu = row(openReader(), 0).findViewById(R.id.txtTranslation);
        assertEquals(Gravity.RIGHT, urdu.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertSame(settings.katibTypeface, urdu.getTypeface());

        start(3);
        View englishIndexRow = open(IndexActivity.class, new Intent(app, IndexActivity.class))
                .recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("Makki", ((TextView) englishIndexRow.findViewById(R.id.txt_Place)).getText().toString());
        TextView english = row(openReader(), 0).findViewById(R.id.txtTranslation);
        assertEquals(Gravity.LEFT, english.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(firstAyah("_english", 1), english.getText().toString());
    }

    @Test
    public void fontMenuResizesStartingFromTheSavedSize() {
        AppSettings settings = start(3);
        settings.customFont = true;
        settings.fontSize = 0;
        TranslationActivity reader = openReader();
        int unit = settings.screenWidth / settings.screenDensity;
        assertEquals(9f * unit, textSp(row(reader, 0), R.id.txtArabic), 0.01f);

        shadowOf(reader).clickMenuItem(R.id.action_large_font);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11f * unit, textSp(row(reader, 0), R.id.txtArabic), 0.01f);
        assertEquals(8f * unit, textSp(row(reader, 0), R.id.txtTranslation), 0.01f);
    }

    /** Each of the four menu sizes gives Arabic x9..x12 and translation x6..x9 of width / density. */
    @Test
    public void eachMenuSizeGivesItsTextSize() {
        AppSettings settings = start(2);
        TranslationActivity reader = openReader();
        int unit = settings.screenWidth / settings.screenDensity;
        assertTrue(unit > 0);
        int[] items = {R.id.action_small_font, R.id.action_normal_font, R.id.action_large_font, R.id.action_extral_font};
        for (int i = 0; i < items.length; i++) {
            shadowOf(reader).clickMenuItem(items[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, reader.fontSize);
            assertEquals((9 + i) * unit, textSp(row(reader, 0), R.id.txtArabic), 0.01f);
            assertEquals((6 + i) * unit, textSp(row(reader, 0), R.id.txtTranslation), 0.01f);
        }
    }
}
