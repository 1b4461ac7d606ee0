/*
 * Shows one surah's Arabic text with an English or Urdu translation in a scrolling list, at one of
 * four text sizes. onCreate reads AppSettings and picks the language from indexMode, where 2 means
 * Urdu. It takes the size index from settings when customFont is set, then calls loadTranslations.
 * loadTranslations queries the punj_surah rows for settings.activeTranslation, scales text sizes
 * from screen width over density, and installs a new PsTranslator adapter. Each font menu choice
 * changes fontSize and runs it again, while the lifecycle methods pause, resume and destroy the
 * banner ad.
 */
package com.renbefen.punjsurah;

import app.ads.BannerAdManager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;

import base.BaseActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbefen.punjsurah.utils.KeyLogger;

import com.renbefen.punjsurah.psutils.FontSet;
import com.renbefen.punjsurah.psutils.PsTranslator;
import com.renbefen.punjsurah.psutils.TranSet;

import app.settings.AppSettings;

import app.helpers.AppTaskHelper;

import app.util.AppManager;

import java.util.ArrayList;

public class TranslationActivity extends BaseActivity {

    /**
     * Set to this in onCreate; onDestroy calls finish through it.
     */
    public TranslationActivity activity;
    public BannerAdManager adHelper;
    /**
     * Case label for the smallest of the four size indices 0 to 3 used in loadTranslations.
     */
    public static final int smallFontIndex = 0;
    /**
     * Size index from 0 to 3, starting at 1 (normal). onCreate replaces it with settings.fontSize
     * when customFont is set, and the font menu changes it afterwards.
     */
    public int fontSize = 1;
    public AppSettings settings;
    public RecyclerView recyclerView;
    /**
     * Screen name that onResume passes to the tracker; onCreate switches it to "UrduTranslation"
     * when indexMode is 2.
     */
    public String translationName = "EnglishTranslation";
    public AppTaskHelper appData;


    /**
     * Rebuilds the whole list from a fresh query on each call and replaces both the layout manager
     * and the adapter. It runs once from onCreate and again after every font menu selection.
     */
    public final void loadTranslations() {

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        String[] selectionArgs = new String[1];
        // An indexMode of 2 gives 1 here, the same value that sets the Urdu title and screen name
        // in onCreate.
        int language = settings.indexMode - 1;
        // Surah number used as the _surah filter of the query.
        int surah = settings.activeTranslation;
        ArrayList<TranSet> ayahs = new ArrayList<>();
        try {
            SQLiteDatabase readableDatabase = AppManager.getInstance().dbHelper.getReadableDatabase();
            selectionArgs[0] = String.valueOf(surah);
            // language 1 selects the Urdu column, anything else the English one
            Cursor cursor = readableDatabase.query("punj_surah",
                    language == 1 ? new String[]{"_surah", "_arabic", "_urdu"} : new String[]{"_surah", "_arabic", "_english"},
                    "_surah=?", selectionArgs, null, null, null);
            // An empty result skips the loop and leaves the list empty. moveToFirst is needed
            // because a fresh cursor sits before its first row.
            if (cursor.getCount() >= 1) {
                cursor.moveToFirst();
                do {
                    TranSet ayah = new TranSet();
                    // Column 0 (_surah) only repeats the filter value; column 1 is the Arabic text
                    // and column 2 is whichever translation column was selected.
                    ayah.setArabic(cursor.getString(1));
                    ayah.setTranslation(cursor.getString(2));
                    ayahs.add(ayah);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            // A failing query is only logged. The adapter below is still built from whatever rows
            // were added before the failure, possibly none.
            KeyLogger.logError(e.getMessage());
        }

        // Integer division, so sizes step in whole multiples. For example, width 1080 at density
        // 480 dpi gives 2, so the normal index yields Arabic 20 and translation 14.
        int sizeUnit = settings.screenWidth / settings.screenDensity;
        float arabicSize;
        float translationSize;

        // Arabic text is always three units larger than the translation; with sizeUnit 2, index 3
        // gives 24 and 18. Any index outside 0 to 3 falls to default and sets both sizes to 0.
        switch (fontSize) {

            case smallFontIndex:
                arabicSize = sizeUnit * 9;
                translationSize = sizeUnit * 6;
                break;

            case 1:
                arabicSize = sizeUnit * 10;
                translationSize = sizeUnit * 7;
                break;

            case 2:
                arabicSize = sizeUnit * 11;
                translationSize = sizeUnit * 8;
                break;

            case 3:
                arabicSize = sizeUnit * 12;
                translationSize = sizeUnit * 9;
                break;

            default:
                arabicSize = 0.0F;
                translationSize = 0.0F;
                break;

        }

        // The translation size fills both the second and the third argument.
        FontSet fontSet =
                new FontSet
                        (arabicSize, translationSize, translationSize);

        PsTranslator adapter = new PsTranslator(ayahs, fontSet);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this activity in light mode whatever the system setting is.
        getDelegate().setLocalNightMode(
                AppCompatDelegate.MODE_NIGHT_NO);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_translation);

        settings = AppSettings.from(getApplicationContext());

        if (settings.indexMode == 2) {
            translationName = "UrduTranslation";
        }

        appData = AppTaskHelper.getInstance();
        activity = this;
        adHelper = new BannerAdManager(this);
        ImageView gImage = findViewById(R.id.img_general);
        gImage.setImageDrawable(settings.generalIcon);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        if (getSupportActionBar() != null) {
            if (settings.indexMode == 2) {
                getSupportActionBar().setTitle(getString(R.string.menu_urdu));
            } else {
                getSupportActionBar().setTitle(getString(R.string.menu_eng));
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The list gets 10% of the screen width as padding on each side and 5% of the height at
        // top and bottom, so a 1080 by 1920 screen gets 108 and 96 pixels.
        int paddingX = (int) (settings.screenWidth * 0.10);
        int paddingY = (int) (settings.screenHeight * 0.05);
        recyclerView = findViewById(R.id.tranPan);
        AppSettings.setPadding(recyclerView, paddingX, paddingY, paddingX, paddingY);

        if (settings.customFont) {
            fontSize = settings.fontSize;
        } else {
            fontSize = 1;
        }

        loadTranslations();

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.font_menu, menu);
        // Checks the item at position fontSize, so the menu's item order has to line up with the
        // indices 0 to 3 that onOptionsItemSelected assigns to the small, normal, large and extra
        // sizes.
        menu.getItem(fontSize).setChecked(true);
        return true;
    }

    /**
     * Any other item id leaves fontSize unchanged but still reloads the list and checks that item.
     * The superclass result is returned.
     */
    @Override public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_small_font:
                fontSize = 0;
                break;
            case R.id.action_normal_font:
                fontSize = 1;
                break;
            case R.id.action_large_font:
                fontSize = 2;
                break;
            case R.id.action_extral_font:
                fontSize = 3;
                break;
        }

        loadTranslations();
        item.setChecked(true);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // The ad is paused before the superclass pause.
        if (adHelper != null) {
            adHelper.pauseAd();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Tracking, the ad resume and the interstitial run only after settings has been loaded.
        // The interstitial is shown only when both the ad helper and settings.interstitialAd
        // exist.
        if (settings != null) {
            settings.tracker.setCurrentScreen(translationName);
            if (adHelper != null) {
                adHelper.resumeAd();
                if (settings.interstitialAd != null) {
                    adHelper.showInterstitial();
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        settings.activityCount++;
        if (adHelper != null) {
            adHelper.destroyAd();
        }
        // saveInt takes the value first and the key second, so the current surah is stored under
        // "active_trans".
        AppTaskHelper.getInstance().saveInt(
                settings.activeTranslation, "active_trans");
        activity.finish();
        super.onDestroy();
    }

}
