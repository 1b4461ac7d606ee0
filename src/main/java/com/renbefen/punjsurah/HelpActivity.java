/*
 * Shows the bundled help page in a WebView, with a toolbar back arrow and margins scaled to the
 * screen. A banner ad is paused, resumed and destroyed along with the activity lifecycle. Screen
 * size, the header icon and the tracker are read from AppSettings, and HomeActivity.onCreate is
 * what stores those values.
 */
package com.renbefen.punjsurah;

import app.ads.BannerAdManager;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;

import app.settings.AppSettings;

public class HelpActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;
    public AppSettings appSettings;

    public BannerAdManager adHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        appSettings = AppSettings.from(getApplicationContext());
        appSettings.tracker.setCurrentScreen("Help");

        adHelper = new BannerAdManager(this);
        ImageView genIcon = findViewById(R.id.img_gen);
        genIcon.setImageDrawable(appSettings.generalBlankIcon);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.menu_help));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // On a 1080 x 1920 screen this gives mw = (int)(1080 * 0.09) = 97 and mh = (int)(1920 *
        // 0.053) = 101.
        int mw = (int)(appSettings.screenWidth * 0.09);
        int mh = (int)(appSettings.screenHeight * 0.053);
        LinearLayout linearLayout = findViewById(R.id.main_outer);
        appSettings.setMargins(linearLayout, mw, mh, mw, mh);

        WebView helpView = findViewById(R.id.help_viewer);
        helpView.getSettings().setJavaScriptEnabled(false);
        helpView.getSettings().setDomStorageEnabled(true);
        // The android_asset path loads help.html from the packaged assets, so the page does not
        // depend on the network.
        helpView.loadUrl("file:///android_asset/help.html");
    }

    @Override
    public final void onDestroy(){
        appSettings.activityCount += 1;
        if (adHelper != null) adHelper.destroyAd();
        super.onDestroy();
    }

    @Override
    public final void onPause(){
        // The ad is paused before the superclass call here, while onResume resumes it after the
        // superclass call.
        if (adHelper != null) adHelper.pauseAd();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (appSettings != null) {
            appSettings.tracker.setCurrentScreen("Help");
            if (adHelper != null) {
                adHelper.resumeAd();
                // Each return to this screen tries an interstitial, but only when the settings
                // hold one.
                if (appSettings.interstitialAd != null) {
                    adHelper.showInterstitial();
                }
            }
        }
    }
}
