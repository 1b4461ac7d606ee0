/*
 * Robolectric tests that drive the durud screens as a user would, starting from the home screen
 * through UserPath. The list's rows are checked against the expected titles, and tapping a row
 * opens DurudActivity with that row's id in the "id" extra. The reader's four WebViews are
 * compared with the same row read straight from the duruds table through AppManager.dbHelper. A
 * separate test binds ItemAdapter to hand-built IndexItems to check how summaries are cut to forty
 * words. The reader test writes AppSettings.instance before the tap, so the reader opened by that
 * tap starts with a custom font size.
 */
package com.renbefen.punjsurah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.settings.AppSettings;
import app.ui.IndexItem;
import app.ui.ItemAdapter;
import app.ui.VerseViewHolder;
import app.util.AppManager;

/** The durud collection lists the duruds and opens each one. */
@RunWith(RobolectricTestRunner.class)
public class DurudTest {

    /**
     * The application Robolectric built for this test, used as the Context for views and intents.
     */
    private final PunjSurah app = (PunjSurah) RuntimeEnvironment.getApplication();

    /** Home's durud button: the list, measured tall enough for every row. */
    private static DurudIndex openList() {
        DurudIndex index = UserPath.click(UserPath.home(), R.id.btn_durood, DurudIndex.class).get();
        RecyclerView list = index.findViewById(R.id.indexPan);
        // A RecyclerView makes view holders only during layout, so without this pass
        // findViewHolderForAdapterPosition returns null for every position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return index;
    }

    @Test
    public void listShowsEveryDurudAndOpensTheTappedOne() {
        DurudIndex index = openList();
        RecyclerView list = index.findViewById(R.id.indexPan);

        String[] names = {"Durood-e-Ibrahimi", "Short Durud", "Durood-e-Ummi"};
        // The count is checked first, so the loop below covers every row and an extra row fails
        // here.
        assertEquals(names.length, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            VerseViewHolder row = (VerseViewHolder) list.findViewHolderForAdapterPosition(i);
            assertEquals(names[i], row.titleView.getText().toString());
        }

        // Position 1 is the second row, and its intent carries id 2, so in this data ids start at
        // 1 while positions start at 0; a missing extra would read as the default 0 and fail.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, UserPath.opened(index, DurudActivity.class).get().getIntent().getIntExtra("id", 0));
    }

    /**
     * Builds "w1 w2 ... wN" with single spaces, e.g. words(3) is "w1 w2 w3"; a count below 2 still
     * gives "w1".
     */
    private static String words(int count) {
        StringBuilder sb = new StringBuilder("w1");
        for (int i = 2; i <= count; i++) sb.append(" w").append(i);
        return sb.toString();
    }

    @Test
    public void summaryIsTheFirstFortyWordsOfTheReferenceWholeWhenShorter() {
        // Three references: 69 words (longer than the limit), 9 words (shorter) and exactly 40
        // words (the boundary).
        ArrayList<IndexItem> items = new ArrayList<>();
        items.add(new IndexItem(1, "long", words(69)));
        items.add(new IndexItem(2, "short", words(9)));
        items.add(new IndexItem(3, "exact", words(40)));
        // The adapter is driven directly without a RecyclerView: a fresh holder is created for
        // each position with a bare FrameLayout as parent, then bound.
        ItemAdapter adapter = new ItemAdapter(0, items);
        // The 69 words are cut to the first 40, while the 9 and the 40 stay whole, and each
        // summary ends in " ..." even when nothing was cut.
        String[] expected = {words(40) + " ...", words(9) + " ...", words(40) + " ..."};
        for (int i = 0; i < expected.length; i++) {
            VerseViewHolder row = (VerseViewHolder) adapter.onCreateViewHolder(new FrameLayout(app), 0);
            adapter.onBindViewHolder(row, i);
            assertEquals(expected[i], row.summaryView.getText().toString());
        }
    }

    /**
     * Returns the HTML that was last passed to the WebView's loadDataWithBaseURL, as recorded by
     * Robolectric's shadow.
     */
    private static String page(DurudActivity reader, int id) {
        WebView view = reader.findViewById(id);
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void readerShowsItsFourTextsAndResizesThem() {
        DurudIndex index = openList();
        // The settings are written before the tap, so the reader created by the click starts with
        // the custom font at size 3.
        AppSettings.instance.customFont = true;
        AppSettings.instance.fontSize = 3;
        ((RecyclerView) index.findViewById(R.id.indexPan)).findViewHolderForAdapterPosition(2).itemView.performClick();
        DurudActivity reader = UserPath.opened(index, DurudActivity.class).get();

        // After setup, the loading view is hidden and the content is shown.
        assertEquals(View.GONE, reader.waitScreen.getVisibility());
        assertEquals(View.VISIBLE, reader.mainView.getVisibility());
        assertEquals("Durood-e-Ummi", reader.getSupportActionBar().getTitle().toString());
        int[] views = {R.id.txt_arabic, R.id.txt_roman, R.id.txt_trans, R.id.txt_refrence};
        // Row 3 is the one behind list position 2, tapped above. The column order matches the
        // views array, so index i pairs each column with its view.
        try (Cursor row = AppManager.dbHelper.getReadableDatabase().rawQuery(
                "SELECT _arabic,_roman,_translation,_refrence FROM duruds WHERE _id=?", new String[]{"3"})) {
            row.moveToFirst();
            for (int i = 0; i < views.length; i++) {
                // Each column is trimmed before the comparison, so only its text body has to
                // appear in the page.
                assertTrue(page(reader, views[i]).contains(row.getString(i).trim()));
            }
        }
        // The saved size 3 with 320 px at 160 dpi: unit 2, Arabic 14 units, the others 9.
        String arabic = page(reader, R.id.txt_arabic);
        assertTrue(arabic.contains("font-family: mushaf") && arabic.contains("direction:rtl"));
        assertTrue(arabic.contains("font-size: 28px"));
        assertTrue(page(reader, R.id.txt_refrence).contains("font-size: 18px"));
        // A long press is consumed, so the page selects nothing.
        View roman = reader.findViewById(R.id.txt_roman);
        assertTrue(shadowOf(roman).getOnLongClickListener().onLongClick(roman));

        // With unit 2, the smaller font gives Arabic 22px (11 units) and the other texts 12px (6
        // units), each 6 px or 3 units below the sizes above.
        shadowOf(reader).clickMenuItem(R.id.action_small_font);
        assertTrue(page(reader, R.id.txt_arabic).contains("font-size: 22px"));
        assertTrue(page(reader, R.id.txt_trans).contains("font-size: 12px"));

        // An id with no row shows empty texts.
        Intent none = new Intent(app, DurudActivity.class).putExtra("id", 99);
        // The reader is built straight from an intent, because no list row leads to id 99.
        assertTrue(page(Robolectric.buildActivity(DurudActivity.class, none).setup().get(), R.id.txt_arabic)
                .contains("<p text-align:justify></p>"));
    }
}
