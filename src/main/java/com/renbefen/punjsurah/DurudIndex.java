/*
 * Lists the durud entries stored in the database as a vertical scrolling list, with a toolbar back
 * arrow and a banner ad. onCreate reads every row of the duruds table into IndexItem objects and
 * hands them to an ItemAdapter. onResume then gives that adapter an ActionHandler bound to this
 * activity, so the adapter has to exist before the first resume. Margins and the header icon come
 * from AppSettings values such as screen size and generalBlankIcon, which HomeActivity.onCreate
 * writes.
 */
package com.renbefen.punjsurah;

import app.ads.BannerAdManager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.IndexItem;
import app.ui.ItemAdapter;

import base.BaseActivity;

import app.settings.AppSettings;

import action.ActionHandler;

import app.util.AppManager;

import app.helpers.AppTaskHelper;

import java.util.ArrayList;
import java.util.Objects;

public class DurudIndex extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public AppSettings appSettings;
    public BannerAdManager adHelper;
    public RecyclerView indexList;
    public ItemAdapter adapter;
    public AppTaskHelper appState;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_durud_index);

        appSettings = AppSettings.from(getApplicationContext());
        appState = AppTaskHelper.getInstance();

        adHelper = new BannerAdManager(this);
        ImageView genIcon = findViewById(R.id.img_general);
        genIcon.setImageDrawable(appSettings.generalBlankIcon);

        // add back arrow to toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.durud_collection));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        indexList = findViewById(R.id.indexPan);
        int mw;
        int mh;
        // Margins scale with the screen. On a 1080 x 1920 screen, mw = (int)(1080 * 0.095) = 102
        // and mh = (int)(1920 * 0.052) = 99, because the cast drops the fraction.
        mw = (int)(appSettings.screenWidth * 0.095);
        mh = (int)(appSettings.screenHeight * 0.052);
        AppSettings.setMargins(indexList, mw, mh, mw, mh);
        indexList.setHasFixedSize(true);

        LinearLayoutManager lim = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        indexList.setLayoutManager(lim);
        AppManager appMgr = (AppManager) appState.target;
        ArrayList<IndexItem> listItems = new ArrayList<>();
        try {
            AppManager mgr = AppManager.getInstance();
            SQLiteDatabase db = mgr.dbHelper.getReadableDatabase();
            // If appState.target is null, this throws before the query runs, the catch below
            // swallows it, and the list shows no rows.
            Objects.requireNonNull(appMgr);
            Cursor cursor = db.query("duruds",
                            new String[]{"_id", "_name", "_refrence"},
                            null, null, null, null, null
            );
            // An empty table skips the loop because moveToFirst would have no row to read. Columns
            // are read by position in the order of the projection: id, name, then reference.
            if (cursor.getCount() >= 1) {
                cursor.moveToFirst();
                do {
                    int id = cursor.getInt(0);
                    String name = cursor.getString(1);
                    String ref = cursor.getString(2);
                    IndexItem item = new IndexItem(id, name, ref);
                    listItems.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex1) {
            // the list stays as far as it was read
        }
        adapter = new ItemAdapter(DEFAULT_MODE, listItems);

        indexList.setAdapter(adapter);
    }

    @Override
    public final void onDestroy(){
        appSettings.activityCount += 1;
        if (adHelper != null) adHelper.destroyAd();
        super.onDestroy();
    }

    @Override
    public final void onPause(){
        super.onPause();
        if (adHelper != null) adHelper.pauseAd();
    }

    @Override
    public final void onResume(){
        super.onResume();
        // This runs after onCreate has built the adapter, so adapter is set here. A fresh handler
        // replaces the old one each time the screen returns to the front.
        adapter.prepare(new ActionHandler(18, this));
        if (appSettings != null) {
            appSettings.tracker.setCurrentScreen("DurudIndex");
            if (adHelper != null) {
                adHelper.resumeAd();
                // An interstitial is shown on a resume only while the settings hold an
                // interstitialAd and the banner manager exists.
                if (appSettings.interstitialAd != null) {
                    adHelper.showInterstitial();
                }
            }
        }
    }
}
