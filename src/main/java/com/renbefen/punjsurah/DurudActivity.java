package com.renbefen.punjsurah;

import app.ads.BannerAdManager;
import app.ads.TaskRunner;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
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

/**
 * Shows one durud entry, looked up by its id, in four WebViews with a font size the user picks.
 */
public class DurudActivity extends CompatActivity
{
    public static final int DEFAULT_FONT;

    public AppSettings appSettings;
    public BannerAdManager adHelper;
    public int arabicTextSize;
    public int translationTextSize;
    public int fontSizeIndex = 1;
    public ScrollView mainView;
    public LinearLayout waitScreen;
    public int textPadding;
    public int durudId = 0;

    static {
        DEFAULT_FONT = 0;
    }

    /**
     * Index 0..3 maps to Arabic sizes 11..14 and translation sizes 6..9 times
     * screenWidth/screenDensity; other values keep the old sizes. The content is reloaded
     * afterwards.
     */
    public final void setFontSize(final int n) {
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n == 3) {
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
            arabicTextSize = this.appSettings.screenWidth / this.appSettings.screenDensity * 11;
            translationTextSize = this.appSettings.screenWidth / this.appSettings.screenDensity * 6;
        }
        this.loadContent();
    }

    public final void loadContent() {
        // Shows the wait screen while the content loads; a delayed task scheduled at the end of
        // loadContent presumably reveals it.
        this.waitScreen.setVisibility(0);
        this.mainView.setVisibility(4);
        final AppTaskHelper taskHelper = AppTaskHelper.getInstance();
        final String[] selectionArgs;
        String[] array = selectionArgs = new String[1];
        array[0] = String.valueOf(durudId);
        final AppManager appManager = (AppManager) taskHelper.target;
        String string = "";
        String string2 = "";
        String string3 = null;
        String string5 = "";
        String string6 = "";
        try {
            AppManager.getInstance();
            final SQLiteDatabase readableDatabase = AppManager.dbHelper.getReadableDatabase();
            Objects.requireNonNull(appManager);
            // Looks the row up by its _id; column order here fixes the getString indexes that
            // follow.
            final Cursor query = readableDatabase.query("duruds", new String[] { "_id", "_name", "_arabic", "_roman", "_translation", "_refrence" }, "_id=?", selectionArgs, (String)null, (String)null, (String)null);
            if (query.getCount() >= 1) {
                query.moveToFirst();
                string3 = query.getString(1);
                string6 = query.getString(2);
                string2 = query.getString(3);
                string = query.getString(4);
                string5 = query.getString(5);
            }
            query.close();
        }
        catch (Exception ex2) {}
        final WebView webView = (WebView)this.findViewById(R.id.txt_arabic);
        // The asset base URL lets the page load the bundled mushaf font; the Arabic text is
        // right-to-left.
        webView.loadDataWithBaseURL("file:///android_asset/data/", new StringBuilder().append("<html><head><style type=\"text/css\">@font-face {font-family: mushaf; src: url(\"file:///android_asset/data/mushaf\") }body {background-color: #E8EAF6;font-size: medium;text-align: justify;}p{ font-family: mushaf; color: #1A237E; font-size: ").append(this.arabicTextSize).append("px; direction:rtl;").append(" text-align:justify;").append("}</style></head><body>").append("<p text-align:justify>").append(string6.trim()).append("</p></body></html>").toString(), "text/html", "utf-8", (String)null);
        webView.setOnLongClickListener(new WebLongClickListener());
        // Long clicks are turned off on each view, so text selection is blocked.
        webView.setLongClickable(false);
        webView.setPadding(0, 0, 0, this.textPadding);
        final WebView webView2 = (WebView)this.findViewById(R.id.txt_roman);
        webView2.loadDataWithBaseURL("file:///android_asset/data/", new StringBuilder().append("<html><body style=\"background-color: #E8EAF6; text-align: justify;  color: #212121; font-style: italic; font-size: ").append(this.translationTextSize).append("px; ").append("\">").append("<p text-align:justify;>").append(string2.trim()).append("</p></body></html>").toString(), "text/html", "utf-8", (String)null);
        webView2.setOnLongClickListener(new WebLongClickListener());
        webView2.setLongClickable(false);
        webView2.setPadding(0, 0, 0, this.textPadding);
        final WebView webView3 = (WebView)this.findViewById(R.id.txt_trans);
        webView3.loadDataWithBaseURL("file:///android_asset/data/", new StringBuilder().append("<html><body style=\"background-color: #E8EAF6; text-align: justify; font-size: ").append(this.translationTextSize).append("px; ").append("color: #212121; font-style: italic;").append("\">").append("<p text-align:justify>").append(string.trim()).append("</p></body></html>").toString(), "text/html", "utf-8", (String)null);
        webView3.setOnLongClickListener(new WebLongClickListener());
        webView3.setLongClickable(false);
        webView3.setPadding(0, 0, 0, this.textPadding);
        final WebView webView4 = (WebView)this.findViewById(R.id.txt_refrence);
        webView4.loadDataWithBaseURL("file:///android_asset/data/", new StringBuilder().append("<html><body style=\"background-color: #E8EAF6; text-align: justify; font-size: ").append(this.translationTextSize).append("px; ").append("color: #212121; font-style: italic;").append("\">").append("<p text-align:justify>").append(string5.trim()).append("</p></body></html>").toString(), "text/html", "utf-8", (String)null);
        webView4.setOnLongClickListener(new WebLongClickListener());
        webView4.setLongClickable(false);
        webView4.setPadding(0, 0, 0, this.textPadding);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setTitle(string3);
        }
        // 100 ms later, a task runs for this activity after the views begin loading.
        new Handler().postDelayed(new TaskRunner(20,this), 100L);
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.font_menu, menu);
        // fontSizeIndex must lie within the menu item range, 0..3.
        menu.getItem(this.fontSizeIndex).setChecked(true);
        return true;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.getDelegate().requestWindowFeature(1);
        // Sets fullscreen (1024) and keep-screen-on (128).
        this.getWindow().setFlags(1024, 1024);
        this.getWindow().setFlags(128, 128);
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
            // A missing "id" extra gives 0.
            durudId = extras.getInt("id");
        }
        this.waitScreen = (LinearLayout)this.findViewById(R.id.wait_screen);
        this.mainView = (ScrollView)this.findViewById(R.id.main_view);
        final int n = (int)(this.appSettings.screenWidth * 0.095);
        final int n2 = (int)(this.appSettings.screenHeight * 0.045);
        // Bottom padding is half the side margin, e.g. 1000 px wide gives 95 then 47.
        this.textPadding = (int)(n * 0.5);
        AppSettings.setMargins(this.mainView, n, n2, n, n2);
        if (this.appSettings.customFont) {
            this.fontSizeIndex = this.appSettings.fontSize;
        }
        this.setFontSize(this.fontSizeIndex);
        // setFontSize already loads the content, so the page loads twice on create.
        this.loadContent();
    }

    @Override
    public final void onDestroy() {
        this.appSettings.activityCount++;
        if (this.adHelper != null) {
            this.adHelper.destroyAd();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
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
        // Any selected item is checked, including ones not in the font menu.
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
