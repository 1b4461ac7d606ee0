/*
 * Shows one durud read from the duruds table by the id in the launching intent, as four HTML pages
 * in WebViews for the Arabic, roman, translation and reference text. onCreate sets the window
 * flags, ads and margins, picks a font size index and calls setFontSize, which computes the Arabic
 * and translation pixel sizes and then calls loadContent. loadContent shows the wait screen,
 * queries the row, rebuilds every page with the current sizes and posts a TaskRunner 100 ms later.
 * The options menu calls setFontSize again, so each size change reloads all four pages.
 */
package com.renbefen.punjsurah;

import app.ads.BannerAdManager;
import app.ads.TaskRunner;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import listeners.ScreenClickListener;

import compat.CompatActivity;

import app.util.AppManager;

import listeners.WebLongClickListener;

import app.settings.AppSettings;

import app.helpers.AppTaskHelper;

import java.util.Objects;

public class DurudActivity extends CompatActivity
{
    public static final int DEFAULT_FONT = 0;

    public AppSettings appSettings;
    public BannerAdManager adHelper;
    /**
     * Pixel size of the Arabic paragraph, set only by setFontSize.
     */
    public int arabicTextSize;
    /**
     * Pixel size shared by the roman, translation and reference pages.
     */
    public int translationTextSize;
    /**
     * Size index 0..3, also used as the position of the menu item checked in onCreateOptionsMenu;
     * it defaults to 1.
     */
    public int fontSizeIndex = 1;
    public ScrollView mainView;
    public LinearLayout waitScreen;
    /**
     * Bottom padding under each WebView, half the horizontal margin.
     */
    public int textPadding;
    /**
     * Row id to show; it stays 0 when the intent has no extras.
     */
    public int durudId = 0;

    /**
     * Index 0..3 maps to Arabic sizes 11..14 and translation sizes 6..9 times
     * screenWidth/screenDensity; other values keep the old sizes. The content is reloaded
     * afterwards.
     */
    public final void setFontSize(final int sizeIndex) {
        if (sizeIndex != 0) {
            if (sizeIndex != 1) {
                if (sizeIndex != 2) {
                    if (sizeIndex == 3) {
                        // Integer division happens first, e.g. 1080/420*14 = 28.
                        arabicTextSize = this.appSettings.screenWidth / this.appSettings.screenDensity * 14;
                        translationTextSize = this.appSettings.screenWidth / this.appSettings.screenDensity * 9;
                    }
                }
                else {
                    arabicTextSize = this.appSettings.screenWidth / this.appSettings.screenDensity * 13;
                    translationTextSize = this.appSettings.screenWidth / this.appSettings.screenDensity * 8;
                }
            }
            else {
                arabicTextSize = this.appSettings.screenWidth / this.appSettings.screenDensity * 12;
                translationTextSize = this.appSettings.screenWidth / this.appSettings.screenDensity * 7;
            }
        }
        else {
            // screenDensity must be non-zero, or the division throws ArithmeticException, and if
            // it exceeds screenWidth every size comes out as 0. At 1080/420, index 0 gives 22 and
            // 12.
            arabicTextSize = this.appSettings.screenWidth / this.appSettings.screenDensity * 11;
            translationTextSize = this.appSettings.screenWidth / this.appSettings.screenDensity * 6;
        }
        this.loadContent();
    }

    public final void loadContent() {
        // The wait screen covers the page until the posted TaskRunner runs.
        this.waitScreen.setVisibility(View.VISIBLE);
        this.mainView.setVisibility(View.INVISIBLE);
        final AppTaskHelper taskHelper = AppTaskHelper.getInstance();
        final String[] selectionArgs = new String[1];
        selectionArgs[0] = String.valueOf(durudId);
        final AppManager appManager = (AppManager) taskHelper.target;
        // These defaults are used when no row matches or the lookup throws: empty texts and a null
        // title.
        String translation = "";
        String roman = "";
        String name = null;
        String reference = "";
        String arabic = "";
        try {
            // Its return value is discarded; the query uses the static AppManager.dbHelper.
            AppManager.getInstance();
            final SQLiteDatabase readableDatabase = AppManager.dbHelper.getReadableDatabase();
            // A null target throws here and lands in the catch below, which leaves the defaults.
            Objects.requireNonNull(appManager);
            // Selects by _id with the id bound as a string argument; the order of the projection
            // fixes the column indices read below.
            final Cursor query = readableDatabase.query("duruds", new String[] { "_id", "_name", "_arabic", "_roman", "_translation", "_refrence" }, "_id=?", selectionArgs, null, null, null);
            // Only the first matching row is used.
            if (query.getCount() >= 1) {
                query.moveToFirst();
                name = query.getString(1);
                arabic = query.getString(2);
                roman = query.getString(3);
                translation = query.getString(4);
                reference = query.getString(5);
            }
            query.close();
        }
        catch (Exception ignored) {}
        final WebView arabicView = this.findViewById(R.id.txt_arabic);
        // Arabic page: the mushaf font is declared from the assets through @font-face and set
        // right-to-left at arabicTextSize px, with the page loaded under the asset data base URL.
        arabicView.loadDataWithBaseURL("file:///android_asset/data/", new StringBuilder().append("<html><head><style type=\"text/css\">@font-face {font-family: mushaf; src: url(\"file:///android_asset/data/mushaf\") }body {background-color: #E8EAF6;font-size: medium;text-align: justify;}p{ font-family: mushaf; color: #1A237E; font-size: ").append(this.arabicTextSize).append("px; direction:rtl;").append(" text-align:justify;").append("}</style></head><body>").append("<p text-align:justify>").append(arabic.trim()).append("</p></body></html>").toString(), "text/html", "utf-8", null);
        // setLongClickable(false) must come after setOnLongClickListener, because setting a
        // listener makes the view long-clickable again.
        arabicView.setOnLongClickListener(new WebLongClickListener());
        arabicView.setLongClickable(false);
        arabicView.setPadding(0, 0, 0, this.textPadding);
        final WebView romanView = this.findViewById(R.id.txt_roman);
        // Roman page in italic at translationTextSize px.
        romanView.loadDataWithBaseURL("file:///android_asset/data/", new StringBuilder().append("<html><body style=\"background-color: #E8EAF6; text-align: justify;  color: #212121; font-style: italic; font-size: ").append(this.translationTextSize).append("px; ").append("\">").append("<p text-align:justify;>").append(roman.trim()).append("</p></body></html>").toString(), "text/html", "utf-8", null);
        romanView.setOnLongClickListener(new WebLongClickListener());
        romanView.setLongClickable(false);
        romanView.setPadding(0, 0, 0, this.textPadding);
        final WebView translationView = this.findViewById(R.id.txt_trans);
        translationView.loadDataWithBaseURL("file:///android_asset/data/", new StringBuilder().append("<html><body style=\"background-color: #E8EAF6; text-align: justify; font-size: ").append(this.translationTextSize).append("px; ").append("color: #212121; font-style: italic;").append("\">").append("<p text-align:justify>").append(translation.trim()).append("</p></body></html>").toString(), "text/html", "utf-8", null);
        translationView.setOnLongClickListener(new WebLongClickListener());
        translationView.setLongClickable(false);
        translationView.setPadding(0, 0, 0, this.textPadding);
        final WebView referenceView = this.findViewById(R.id.txt_refrence);
        // The reference page uses the same style as the translation page.
        referenceView.loadDataWithBaseURL("file:///android_asset/data/", new StringBuilder().append("<html><body style=\"background-color: #E8EAF6; text-align: justify; font-size: ").append(this.translationTextSize).append("px; ").append("color: #212121; font-style: italic;").append("\">").append("<p text-align:justify>").append(reference.trim()).append("</p></body></html>").toString(), "text/html", "utf-8", null);
        referenceView.setOnLongClickListener(new WebLongClickListener());
        referenceView.setLongClickable(false);
        referenceView.setPadding(0, 0, 0, this.textPadding);
        if (this.getSupportActionBar() != null) {
            // The title is the row's name, or null when nothing was loaded.
            this.getSupportActionBar().setTitle(name);
        }
        // A new Handler on the calling thread's looper posts a TaskRunner built with this activity
        // after 100 ms.
        new Handler().postDelayed(new TaskRunner(20,this), 100L);
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.font_menu, menu);
        // Checks the item at position fontSizeIndex, so the menu order must follow the size
        // indices for the mark to fit.
        menu.getItem(this.fontSizeIndex).setChecked(true);
        return true;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setContentView, because window features cannot be requested once the
        // content is set.
        this.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sets fullscreen and keep-screen-on.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setContentView(R.layout.activity_durud);
        this.appSettings = AppSettings.from(this.getApplicationContext());
        this.adHelper = new BannerAdManager(this);
        ((ImageView) this.findViewById(R.id.img_general)).setImageDrawable(this.appSettings.generalIcon);

        final Toolbar mToolbar= findViewById(R.id.toolbar);
        this.setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new ScreenClickListener(4,DurudActivity.this));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.menu_urdu));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is absent.
            durudId = extras.getInt("id");
        }
        this.waitScreen = this.findViewById(R.id.wait_screen);
        this.mainView = this.findViewById(R.id.main_view);
        // The margins are 9.5% of the width and 4.5% of the height, for example 102 and 108 px on
        // 1080x2400, which makes textPadding 51.
        final int marginX = (int)(this.appSettings.screenWidth * 0.095);
        final int marginY = (int)(this.appSettings.screenHeight * 0.045);
        this.textPadding = (int)(marginX * 0.5);
        AppSettings.setMargins(this.mainView, marginX, marginY, marginX, marginY);
        // A stored size replaces the default index 1 only when customFont is set.
        if (this.appSettings.customFont) {
            this.fontSizeIndex = this.appSettings.fontSize;
        }
        this.setFontSize(this.fontSizeIndex);
        this.loadContent();
    }

    @Override
    public final void onDestroy() {
        // Counts the destroyed screen in appSettings.activityCount before the ad is released.
        this.appSettings.activityCount++;
        if (this.adHelper != null) {
            this.adHelper.destroyAd();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        // action_extral_font maps to index 3, action_large_font to 2, action_normal_font to 1 and
        // action_small_font to 0, and each one reloads the content.
        switch (menuItem.getItemId()) {
            case R.id.action_extral_font:
                this.setFontSize(3);
                break;
            case R.id.action_large_font:
                this.setFontSize(2);
                break;
            case R.id.action_normal_font:
                this.setFontSize(1);
                break;
            case R.id.action_small_font:
                this.setFontSize(0);
                break;
            default:
                break;
        }
        // The chosen item is checked whether or not it matched a size.
        menuItem.setChecked(true);
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        if (this.adHelper != null) {
            this.adHelper.pauseAd();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Reports the screen name, resumes the banner and shows an interstitial whenever
        // appSettings holds one.
        super.onResume();
        if (this.appSettings != null) {

            this.appSettings.tracker.setCurrentScreen("DurudActivity");
            if (this.adHelper != null) {
                this.adHelper.resumeAd();
                if (this.appSettings.interstitialAd != null) {
                    this.adHelper.showInterstitial();
                }
            }
        }
    }
}
