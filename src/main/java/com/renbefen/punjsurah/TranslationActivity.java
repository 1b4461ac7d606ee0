package com.renbefen.punjsurah;

import app.ads.BannerAdManager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.c5_2;

import e3.Ayah;
import e3.TextSizes;
import e3.TranslationAdapter;

import f3.AppSettings;

import app.helpers.AppTaskHelper;

import b3.AppManager;

import java.util.ArrayList;

public class TranslationActivity extends AppCompatActivity {

    public TranslationActivity activity;
    public BannerAdManager lifecycleHelper;
    public static final int smallFontIndex = 0;
    public int fontSize = 1;
    public AppSettings settings;
    public RecyclerView recyclerView;
    public String translationName = "EnglishTranslation";
    public AppTaskHelper appData;


    /**
     * Rebuilds the list and adapter from the database each call, so both onCreate and every
     * font-size menu pick land here. Rows come from table "punj_surah" for the surah in
     * settings.activeTranslation. An empty result or a failed query leaves the list empty rather
     * than stopping the screen.
     */
    public final void loadTranslations() {

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        String[] selectionArgs = new String[1];
        // Shifts the stored setting down by one, so setting 2 (the same value onCreate treats as
        // Urdu) becomes 1 here.
        int language = settings.translationLanguage - 1;
        int surah = settings.activeTranslation;
        ArrayList<Ayah> tSurah = new ArrayList<>();
        try {
            SQLiteDatabase readableDatabase = AppManager.getInstance().dbHelper.getReadableDatabase();
            selectionArgs[0] = String.valueOf(surah);
            // language 1 selects the Urdu column, anything else the English one
            Cursor cursor = readableDatabase.query("punj_surah",
                    language == 1 ? new String[]{"_surah", "_arabic", "_urdu"} : new String[]{"_surah", "_arabic", "_english"},
                    "_surah=?", selectionArgs, null, null, null);
            // Guards moveToFirst so a surah with no rows adds nothing. Column 1 is always the
            // Arabic text and column 2 whichever translation column was chosen.
            if (cursor.getCount() >= 1) {
                cursor.moveToFirst();
                do {
                    Ayah ayah = new Ayah();
                    ayah.arabic = cursor.getString(1);
                    ayah.translation = cursor.getString(2);
                    tSurah.add(ayah);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            // Any query or cursor failure is only passed on with its message. The adapter is still
            // built, with whatever ayahs were read before the failure.
            c5_2.t(e.getMessage());
        }

        // Integer division, so sizes step in whole multiples. For example, width 1080 with divisor
        // 360 gives 3, so the normal index yields Arabic 30 and translation 21.
        int ayahHeight = settings.screenWidth / settings.fontScaleDivisor;
        float arabicSize;
        float translationSize;

        // The indices 0 to 3 must stay in the same order as the four font menu items, because
        // onCreateOptionsMenu checks the item at position fontSize.
        switch (fontSize) {

            case smallFontIndex:
                arabicSize = ayahHeight * 9;
                translationSize = ayahHeight * 6;
                break;

            case 1:
                arabicSize = ayahHeight * 10;
                translationSize = ayahHeight * 7;
                break;

            case 2:
                arabicSize = ayahHeight * 11;
                translationSize = ayahHeight * 8;
                break;

            case 3:
                arabicSize = ayahHeight * 12;
                translationSize = ayahHeight * 9;
                break;

            // An index outside 0 to 3, such as a bad stored fontSizeIndex, gives size 0 for both
            // texts.
            default:
                arabicSize = 0.0F;
                translationSize = 0.0F;
                break;

        }

        // The translation size is passed twice, so the second and third sizes always match.
        TextSizes ayahDrawer =
                new TextSizes
                        (arabicSize, translationSize, translationSize);

        TranslationAdapter translate = new TranslationAdapter(tSurah, ayahDrawer);
        recyclerView.setAdapter(translate);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getDelegate().setLocalNightMode(
                AppCompatDelegate.MODE_NIGHT_NO);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_translation);

        settings = AppSettings.getInstance(getApplicationContext());

        if (settings.translationLanguage == 2) {
            translationName = "UrduTranslation";
        }

        appData = AppTaskHelper.getInstance();
        activity = this;
        lifecycleHelper = new BannerAdManager(this);
        ImageView gImage = findViewById(R.id.img_general);
        gImage.setImageDrawable(settings.generalDrawable);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        if (getSupportActionBar() != null) {
            if (settings.translationLanguage == 2) {
                getSupportActionBar().setTitle(getString(R.string.menu_urdu));
            } else {
                getSupportActionBar().setTitle(getString(R.string.menu_eng));
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Horizontal padding is 10% of the width and vertical padding is 5% of the height. For
        // example, 1080 by 1920 gives 108 and 96 pixels.
        int padding_4 = (int) (settings.screenWidth * 0.10);
        int padding_5 = (int) (settings.screenHeight * 0.05);
        recyclerView = findViewById(R.id.tranPan);
        AppSettings.setViewPadding(recyclerView, padding_4, padding_5, padding_4, padding_5);

        // Without a custom size the screen starts at the normal index 1.
        if (settings.customFontSize) {
            fontSize = settings.fontSizeIndex;
        } else {
            fontSize = 1;
        }

        loadTranslations();

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.font_menu, menu);
        // Relies on fontSize being a valid position in font_menu. An index past the item count
        // would fail here.
        menu.getItem(fontSize).setChecked(true);
        return true;
    }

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

        // Reloads before checking the item so the new sizes apply at once. An unknown item id
        // leaves fontSize unchanged but still reloads.
        loadTranslations();
        item.setChecked(true);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        if (lifecycleHelper != null) {
            lifecycleHelper.resumeAd();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (settings != null) {
            settings.screenTracker.trackScreen(translationName);
            if (lifecycleHelper != null) {
                lifecycleHelper.destroyAd();
                if (settings.interstitialAd != null) {
                    lifecycleHelper.showInterstitial();
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        settings.screensClosed++;
        if (lifecycleHelper != null) {
            lifecycleHelper.pauseAd();
        }
        // Stores the surah shown under "active_trans" so it can be restored on the next launch.
        AppTaskHelper.getInstance().saveInt(
                settings.activeTranslation, "active_trans");
        activity.finish();
        super.onDestroy();
    }

}
