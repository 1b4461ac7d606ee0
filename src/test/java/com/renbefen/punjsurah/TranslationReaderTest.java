/*
 * Follows Home's Urdu and English translation buttons into the index, and a tapped index row into
 * TranslationActivity. It checks what the reader shows against the punj_surah table, read
 * directly. A first launch runs before each test, so each relaunch in openIndex gets Home rather
 * than the intro. Helpers find a row's view by its adapter position and turn a TextView's pixel
 * size back into sp for the font-size menu checks.
 */
package com.renbefen.punjsurah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.AppSettings;
import app.util.AppManager;

/** The Urdu and English translation index opens the translation reader. */
@RunWith(RobolectricTestRunner.class)
public class TranslationReaderTest {

    private final PunjSurah app = (PunjSurah) RuntimeEnvironment.getApplication();

    @Before
    public void firstLaunch() {
        UserPath.launch();
    }

    /** Home's Urdu or English translation button, of a new launch. */
    private static IndexActivity openIndex(int button) {
        // Each call is a new process, so a fresh AppSettings replaces the one from any earlier
        // index.
        return UserPath.click(UserPath.relaunch(), button, IndexActivity.class).get();
    }

    /** A tap on the index row at that position. */
    private static TranslationActivity openReader(IndexActivity index, int position) {
        // tapRow scrolls first because findViewByPosition returns null for a row that is not laid
        // out.
        UserPath.tapRow(index.recyclerView, position);
        return UserPath.opened(index, TranslationActivity.class).get();
    }

    private String firstAyah(String column, int surah) {
        // A column name cannot be bound, so it is concatenated into the SQL. Only the fixed column
        // names from these tests are passed in, and the surah number is bound.
        try (Cursor c = AppManager.dbHelper.getReadableDatabase().rawQuery(
                "SELECT " + column + " FROM punj_surah WHERE _surah=?", new String[]{String.valueOf(surah)})) {
            // A surah with no rows would make getString throw.
            c.moveToFirst();
            return c.getString(0).trim();
        }
    }

    private static View row(TranslationActivity reader, int position) {
        // Returns null when that position is off screen; the tests only read row 0.
        return reader.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    private static float textSp(View row, int id) {
        TextView text = row.findViewById(id);
        // getTextSize is in pixels, and dividing by scaledDensity gives sp. For example, 36 px at
        // a scaledDensity of 1.5 is 24 sp.
        return text.getTextSize() / text.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void indexInEachLanguageOpensReaderWithThatLanguagesText() {
        int[] buttons = {R.id.btn_urduTrans, R.id.btn_engTrans};
        int[] titles = {R.string.urdu_trans_index, R.string.english_trans_index};
        String[] columns = {"_urdu", "_english"};
        for (int i = 0; i < buttons.length; i++) {
            IndexActivity index = openIndex(buttons[i]);
            assertEquals(app.getString(titles[i]), index.getSupportActionBar().getTitle().toString());

            // The row at position 3 opens surah 4; activeTranslation is the position plus one.
            TranslationActivity reader = openReader(index, 3);
            assertEquals(4, AppSettings.instance.activeTranslation);
            TextView translation = row(reader, 0).findViewById(R.id.txtTranslation);
            // The reader's first row holds the first ayah of that surah, in the chosen language's
            // column.
            assertEquals(firstAyah(columns[i], 4), translation.getText().toString());
            assertEquals(firstAyah("_arabic", 4),
                    ((TextView) row(reader, 0).findViewById(R.id.txtArabic)).getText().toString());
        }
    }

    /** Urdu takes the Urdu column, the right-aligned rows and the katib font; English the others. */
    @Test
    public void languagePicksTranslationColumnAndRowLayout() {
        IndexActivity urduIndex = openIndex(R.id.btn_urduTrans);
        Typeface katib = AppSettings.instance.katibTypeface;
        TextView urduPlace = urduIndex.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.txt_Place);
        assertEquals("مکی", urduPlace.getText().toString());
        // The Urdu index draws its place name in the same Typeface instance as katibTypeface.
        assertSame(katib, urduPlace.getTypeface());
        TextView urdu = row(openReader(urduIndex, 0), 0).findViewById(R.id.txtTranslation);
        // The mask drops the vertical gravity bits, so only the horizontal alignment is compared.
        assertEquals(Gravity.RIGHT, urdu.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertSame(katib, urdu.getTypeface());

        IndexActivity englishIndex = openIndex(R.id.btn_engTrans);
        TextView englishPlace = englishIndex.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.txt_Place);
        assertEquals("Makki", englishPlace.getText().toString());
        TextView english = row(openReader(englishIndex, 0), 0).findViewById(R.id.txtTranslation);
        assertEquals(Gravity.LEFT, english.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(firstAyah("_english", 1), english.getText().toString());
    }

    /** Each of the four menu sizes gives Arabic x9..x12 and translation x6..x9 of width / density. */
    @Test
    public void eachMenuSizeGivesItsTextSize() {
        TranslationActivity reader = openReader(openIndex(R.id.btn_urduTrans), 0);
        AppSettings settings = AppSettings.instance;
        // Integer division. For a width of 320 and a density of 160, the unit is 2, so the small
        // size gives Arabic 18 sp and translation 12 sp.
        int unit = settings.screenWidth / settings.screenDensity;
        assertTrue(unit > 0);
        int[] items = {R.id.action_small_font, R.id.action_normal_font, R.id.action_large_font, R.id.action_extral_font};
        for (int i = 0; i < items.length; i++) {
            shadowOf(reader).clickMenuItem(items[i]);
            // The menu click may queue work; idling lets the rows rebind at the new size.
            shadowOf(Looper.getMainLooper()).idle();
            // fontSize follows the item's place in the menu, from 0 for small to 3 for extra
            // large.
            assertEquals(i, reader.fontSize);
            // The 0.01 tolerance absorbs float rounding in the conversion from px to sp.
            assertEquals((9 + i) * unit, textSp(row(reader, 0), R.id.txtArabic), 0.01f);
            assertEquals((6 + i) * unit, textSp(row(reader, 0), R.id.txtTranslation), 0.01f);
        }
    }
}
