/*
 * Shows a screen of four tappable boxes for sharing the app, opening the like page, browsing the
 * publisher's store listing and rating this app, each routed through AppManager in onClick.
 * onCreate loads the four icons from ImageProvider and sizes icons, boxes and margins from the
 * screen dimensions held in AppSettings. The banner ad is resumed, paused and destroyed with the
 * activity lifecycle. onActivityResult shows a send-failed snack for request code 7 and posts a
 * TaskRunner task to run 1500 ms later.
 */
package com.renbefen.punjsurah;

import app.ads.BannerAdManager;
import app.ads.TaskRunner;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import listeners.ScreenClickListener;

import base.BaseActivity;

import app.settings.AppSettings;

import app.util.AppManager;

import com.renbefen.punjsurah.utils.ImageProvider;

public class SocializeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Zero, used for the margins that are left unset.
     */
    public final static int DEFAULT_INT = 0;
    public AppSettings settings;
    public LinearLayout snackView;
    public TextView snackMessage;
    public BannerAdManager adHelper;

    /**
     * The store and feedback boxes try the market: URI first and open the web store URL only when
     * tryOpenUrl returns false.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View clickView) {
        int id = clickView.getId();
        if (id == R.id.share_box) {
            // Sharing is handled entirely by AppManager with this activity as context.
            AppManager.getInstance().shareApp(this);
        } else if (id == R.id.store_box) {
            // Falls back to the web store page when the market link cannot be opened
            if (!AppManager.getInstance().tryOpenUrl(this,
                    "market://search?q=pub:ExampleStudio")) {
                AppManager.openUrl(this,
                        "https://play.google.com/store/apps/developer?id=ExampleStudio");
            }
        } else if (id == R.id.like_box) {
            AppManager.getInstance().openFacebookPage(this);
        } else if (id == R.id.feedback_box) {
            if (!AppManager.getInstance().tryOpenUrl(this,
                    "market://details?id=com.renbefen.punjsurah")) {
                AppManager.openUrl(this,
                        "https://play.google.com/store/apps/details?id=com.renbefen.punjsurah");
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socialize);
        settings = AppSettings.from(SocializeActivity.this);
        adHelper = new BannerAdManager(SocializeActivity.this);
        ImageView IconImage = findViewById(R.id.img_general);
        IconImage.setImageDrawable(settings.generalIcon);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new ScreenClickListener(10, this));
        if (getSupportBar() != null) {
            getSupportBar().setBarTitle(getString(R.string.socialize));
            getSupportBar().setBackButtonEnabled(true);
        }
        ImageView likeImg = findViewById(R.id.like_img);
        ImageView shareImg = findViewById(R.id.share_img);
        ImageView storeImg = findViewById(R.id.store_img);
        ImageView feedbackImg = findViewById(R.id.feedback_img);
        // All four icons are requested at 192x192 by name and then displayed at a seventh of the
        // screen width, e.g. 1080 px gives 154 px icons with 38 px side margins.
        ImageProvider imageLoader = ImageProvider.getInstance(this);
        likeImg.setImageDrawable(imageLoader.getImage(192, 192, "like"));
        shareImg.setImageDrawable(imageLoader.getImage(192, 192, "share"));
        storeImg.setImageDrawable(imageLoader.getImage(192, 192, "store"));
        feedbackImg.setImageDrawable(imageLoader.getImage(192, 192, "star"));
        int iconSize = settings.screenWidth / 7;
        settings.setSize(likeImg, iconSize, iconSize);
        settings.setSize(shareImg, iconSize, iconSize);
        settings.setSize(feedbackImg, iconSize, iconSize);
        settings.setSize(storeImg, iconSize, iconSize);
        int imgMargin = (iconSize / 4);
        settings.setMargins(likeImg, imgMargin, DEFAULT_INT, imgMargin, DEFAULT_INT);
        settings.setMargins(shareImg, imgMargin, DEFAULT_INT, imgMargin, DEFAULT_INT);
        settings.setMargins(storeImg, imgMargin, DEFAULT_INT, imgMargin, DEFAULT_INT);
        settings.setMargins(feedbackImg, imgMargin, DEFAULT_INT, imgMargin, DEFAULT_INT);
        LinearLayout shareBox = findViewById(R.id.share_box);
        LinearLayout likeBox = findViewById(R.id.like_box);
        LinearLayout storeBox = findViewById(R.id.store_box);
        LinearLayout feedbackBox = findViewById(R.id.feedback_box);
        shareBox.setOnClickListener(this);
        likeBox.setOnClickListener(this);
        storeBox.setOnClickListener(this);
        feedbackBox.setOnClickListener(this);
        // Same outer margins as the settings screen; boxPadding is a quarter of the side margin,
        // e.g. 118 / 4 = 29 px, used as each box's inner padding and as its bottom margin to space
        // the boxes apart.
        int padding = (int) (settings.screenWidth * 0.11);
        int vPadding = (int) (settings.screenHeight * 0.06);
        ScrollView outerView = findViewById(R.id.main_outer);
        settings.setMargins(outerView, padding, vPadding, padding, vPadding);
        int boxPadding = padding / 4;
        settings.setMargins(shareBox, DEFAULT_INT, DEFAULT_INT, DEFAULT_INT, boxPadding);
        settings.setMargins(likeBox, DEFAULT_INT, DEFAULT_INT, DEFAULT_INT, boxPadding);
        settings.setMargins(storeBox, DEFAULT_INT, DEFAULT_INT, DEFAULT_INT, boxPadding);
        settings.setMargins(feedbackBox, DEFAULT_INT, DEFAULT_INT, DEFAULT_INT, boxPadding);
        shareBox.setPadding(boxPadding, boxPadding, boxPadding, boxPadding);
        likeBox.setPadding(boxPadding, boxPadding, boxPadding, boxPadding);
        storeBox.setPadding(boxPadding, boxPadding, boxPadding, boxPadding);
        feedbackBox.setPadding(boxPadding, boxPadding, boxPadding, boxPadding);
        snackView = findViewById(R.id.snack_view);
        snackMessage = findViewById(R.id.snack_message);
        // The snack stays hidden until onActivityResult reports a failure.
        snackView.setVisibility(View.GONE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Records the screen name, resumes the banner and requests an interstitial only when
        // settings holds one.
        if (settings != null) {
            settings.tracker.setCurrentScreen("Socialize");
            if (adHelper != null) {
                adHelper.resumeAd();
                if (settings.interstitialAd != null) adHelper.showInterstitial();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 7 with a non-null data Intent is handled: RESULT_OK returns silently,
        // and any other result code shows the send-failed message on the failure background; a
        // null data skips the message even when the send failed.
        if (requestCode == 7 && data != null) {
            if (resultCode == RESULT_OK) return;
            String message = getString(R.string.send_failed);
            snackMessage.setText(message);
            snackView.setBackgroundResource(R.drawable.snack_view);
            snackView.setVisibility(View.VISIBLE);
            // TaskRunner code 23 runs after 1500 ms, the same delay the settings screen uses for
            // its snack.
            new Handler().postDelayed(new TaskRunner(23, this), 1500);
        }
    }

    @Override
    public final void onPause() {
        // Only the banner needs pausing here, since this screen keeps no settings of its own.
        if (adHelper != null) adHelper.pauseAd();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Increments the shared activityCount, as the settings screen does, before releasing the
        // ad.
        settings.activityCount++;
        if (adHelper != null) adHelper.destroyAd();
        super.onDestroy();
    }

}
