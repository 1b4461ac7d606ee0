/*
 * Shows the surah index as a vertical list. onCreate reads the settings and picks the toolbar
 * title from settings.indexMode. It pads the list from the screen size, reads the rows of the
 * surah_index table into IndexRecord objects and hands them to an ItemAdapter. The banner ad
 * manager made in onCreate is paused, resumed and destroyed by the matching lifecycle methods.
 * onResume puts a new ActionHandler into ItemAdapter's shared secondaryHost each time the screen
 * returns.
 */
package com.renbefen.punjsurah;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ImageView;

import base.BaseActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BannerAdManager;

import app.util.AppManager;

import action.ActionHandler;

import listeners.ScreenClickListener;

import app.ui.ItemAdapter;
import app.ui.IndexRecord;

import app.settings.AppSettings;

import app.helpers.AppTaskHelper;

import java.util.ArrayList;
import java.util.Objects;

public class IndexActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public AppSettings settings;
    public AppTaskHelper appData;

    public BannerAdManager adManager;
    public ItemAdapter adapter;

    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        //region :---------------------------------------> Instance Initialization

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);

        // settings must be set here, before the page design below, because the icon, title,
        // padding and ad checks all read it.
        settings = AppSettings.from(getApplicationContext());
        appData = AppTaskHelper.getInstance();
        adManager = new BannerAdManager(this);
        //endregion

        //region :---------------------------------------> Page Designing

        // Setting general Placeholder Image
        ((ImageView) findViewById(R.id.img_general)).setImageDrawable(settings.generalIcon);

        // Setting up custom Toolbar
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new ScreenClickListener(7, this));
        if (getSupportActionBar() != null) {
            // Setting up the title for the Toolbar
            switch (settings.indexMode) {
                // Mode 1 gives the plain index title and mode 2 the Urdu one. Any other value,
                // including 0, gives the English title.
                case 1:
                    getSupportActionBar().setTitle(getString(R.string.menu_index));
                    break;
                case 2:
                    getSupportActionBar().setTitle(getString(R.string.urdu_trans_index));
                    break;
                default:
                    getSupportActionBar().setTitle(getString(R.string.english_trans_index));
                    break;
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Setting parameters for the RecyclerView
        int recViewPadHorizontal = (int) (settings.screenWidth * 0.082);
        int recViewPadVertical = (int) (settings.screenHeight * 0.049);
        recyclerView = findViewById(R.id.indexPan);
        AppSettings.setPadding(recyclerView, recViewPadHorizontal, recViewPadVertical, recViewPadHorizontal, recViewPadVertical);
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);

        // Setting and specifying adapter for the RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Loading the surah index from the database; on failure the list stays empty
        AppManager manager = (AppManager) appData.target;
        ArrayList<IndexRecord> surahList = new ArrayList<>();
        try {
            AppManager.getInstance();
            SQLiteDatabase database = AppManager.dbHelper.getReadableDatabase();
            Objects.requireNonNull(manager);
            // No selection, grouping or order is given, so every row comes back in the order
            // SQLite returns it. The indexes 0 to 8 in the loop follow this projection's order, so
            // adding or moving a column means changing both places.
            Cursor cursor = database.query("surah_index",
                    new String[]{"_id", "_arabic_name", "_eng_name", "_ayat", "_ruku", "_nazuli", "_place_en",
                    "_place_ar", "_qurani"}, null, null, null, null, null);
            // An empty table skips the loop, and the adapter gets an empty list.
            if (cursor.getCount() >= 1) {
                cursor.moveToFirst();
                do {
                    IndexRecord item = new IndexRecord();
                    item.id = cursor.getInt(0);
                    item.arabicName = cursor.getString(1);
                    item.englishName = cursor.getString(2);
                    item.ayatCount = cursor.getInt(3);
                    item.rukuCount = cursor.getInt(4);
                    item.nazuliOrder = cursor.getInt(5);
                    item.placeEnglish = cursor.getString(6);
                    item.placeArabic = cursor.getString(7);
                    item.quraniOrder = cursor.getInt(8);
                    surahList.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ignored) {
        }
        // Rows added before an exception stay in the list, so a failure partway through the cursor
        // shows the surahs read so far.
        adapter = new ItemAdapter(1, surahList);
        recyclerView.setAdapter(adapter);
        //endregion
    }

    @Override
    public final void onDestroy() {
        // The count in the shared settings is raised before the ad is torn down and the activity
        // is destroyed.
        if (settings != null)
            settings.activityCount++;
        if (adManager != null)
            adManager.destroyAd();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (adManager != null)
            adManager.pauseAd();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set again on every resume because the field is static and shared, so the handler points
        // at this activity whenever it is back in front.
        ItemAdapter.secondaryHost = new ActionHandler(19, this);

        // Sending GoogleAnalytics Screen View feedback for Index Page
        settings.tracker.setCurrentScreen("Index");

        // The interstitial is requested only when the settings also hold a non-null
        // interstitialAd.
        if (settings != null && adManager != null) {
            adManager.resumeAd();
            if (settings.interstitialAd != null)
                adManager.showInterstitial();
        }
    }

}
