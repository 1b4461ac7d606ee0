package com.renbefen.punjsurah;

import app.ads.BannerAdManager;
import app.ads.InterstitialLoader;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import callback.ActivityCallback;

import com.renbefen.punjsurah.viewer.PSViewer;
import com.google.android.material.navigation.NavigationView;

import base.BaseActivity;
import base.DrawerToggle;

import manager.AppManager;

import settings.AppSettings;

import remoteconfig.RemoteConfigFetcher;

import listener.ConfigUpdateListener;

import imaging.ImageLoader;

/**
 * Main menu screen. It measures the display for the other screens, loads the shared icons and
 * opens each section.
 */
public class HomeActivity extends BaseActivity implements ConfigUpdateListener, View.OnClickListener,
        ActivityCallback {

    public final HomeActivity self = this;
    public PunjSurah punjSurah;

    public LinearLayout snackView;
    public boolean dismissed;
    public HomeActivity activity;
    public BannerAdManager adHelper;
    public AppSettings appSettings;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    public boolean updateDialogShown = false;
    /**
     * Action codes: 2 opens the publisher page, 3 the app page, 4 shares, 5 rates and 6 opens the
     * privacy policy. Any other value does nothing.
     */
    public final void handleMenuAction(int menuAction) {
        AppManager appMgr;
        AppSettings settings;
        if (menuAction == 2) {
            // publisher page in the store
            appMgr = AppManager.ensureInstance();
            // Tries the store app's market link first and falls back to the web address when that
            // link cannot be opened.
            if (!appMgr.tryOpenUrl(self, "market://search?q=pub:ExampleDev")) {
                appMgr.openUrl(self, "https://play.google.com/store/apps/developer?id=ExampleDev");
            }
        } else if (menuAction == 3) {
            // app page in the store
            appMgr = AppManager.ensureInstance();
            if (!appMgr.tryOpenUrl(self, "market://details?id=com.example.punjsurah")) {
                appMgr.openUrl(self, "https://play.google.com/store/apps/details?id=com.example.punjsurah");
            }
        } else if (menuAction == 4) {
            appMgr = AppManager.ensureInstance();
            appMgr.shareApp(self);
        } else if (menuAction == 5) {
            appMgr = AppManager.ensureInstance();
            appMgr.rateApp(self);
        } else if (menuAction == 6) {
            // privacy policy
            appMgr = AppManager.ensureInstance();
            settings = AppSettings.findInstance();
            // Uses the fixed address only when no settings instance exists.
            appMgr.openUrl(self, settings != null ? settings.privacyUrl : "http://privacy.example/punjsurah");
        }
    }

    public final void showUpdateDialog() {
        // Shows at most once per instance of this activity, and only when the remote version is
        // newer than the installed one. The "ucmd" extra is "f" for a full update and "u"
        // otherwise.
        if ((appSettings.latestVersion > appSettings.getCurrentVersion()) && (!updateDialogShown)){
            if (appSettings.fullUpdate) {
                // show message board for full update
                Intent intent = new Intent(self, MessageBoard.class);
                intent.putExtra("title", getString(R.string.update_title));
                intent.putExtra("message", getString(R.string.update_message));
                intent.putExtra("ucmd", "f");
                startActivity(intent);
                updateDialogShown = true;
            } else {
                // show message board for minor update
                Intent intent = new Intent(self, MessageBoard.class);
                intent.putExtra("title", getString(R.string.update_title));
                intent.putExtra("message", getString(R.string.update_message));
                intent.putExtra("ucmd", "u");
                startActivity(intent);
                updateDialogShown = true;
            }
        }
    }

    @Override
    public final void onRemoteConfigUpdated(boolean updated) {
        // Nothing happens when the fetch brought no change, so the update check is not run twice.
        if (updated) {
            showUpdateDialog();
            punjSurah.logPageAction("RConfig Update");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        Intent intent;
        // Counted on every click, including clicks on views that none of the cases below handle.
        appSettings.activityCount += 1;
        switch (v.getId()) {
            case R.id.btn_index:
                // Modes 1, 2 and 3 choose what IndexActivity shows, since all three buttons open
                // the same screen.
                appSettings.indexMode = 1;
                intent = new Intent(self, IndexActivity.class);
                startActivity(intent);
                punjSurah.logPageAction("Punjsurah Index");
                break;
            case R.id.btn_urduTrans:
                appSettings.indexMode = 2;
                intent = new Intent(self, IndexActivity.class);
                startActivity(intent);
                punjSurah.logPageAction("Urdu Translation");
                break;
            case R.id.btn_engTrans:
                appSettings.indexMode = 3;
                intent = new Intent(self, IndexActivity.class);
                startActivity(intent);
                punjSurah.logPageAction("English Translation");
                break;
            case R.id.btn_durood:
                intent = new Intent(self, DurudIndex.class);
                startActivity(intent);
                punjSurah.logPageAction("Durud Index");
                break;
            case R.id.btn_compass:
                intent = new Intent(self, CompassActivity.class);
                startActivity(intent);
                punjSurah.logPageAction("Qibla Compass");
                break;
            case R.id.btn_recite:
                intent = new Intent(self, PSViewer.class);
                startActivity(intent);
                punjSurah.logPageAction("Resume");
                break;
            case R.id.btn_settings:
                intent = new Intent(self, SettingsActivity.class);
                startActivity(intent);
                punjSurah.logPageAction("Settings");
                break;
            case R.id.btn_socizlize:
                intent = new Intent(self, SocializeActivity.class);
                startActivity(intent);
                punjSurah.logPageAction("Socialize");
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        this.appSettings = AppSettings.from(this);
        ImageLoader imgLoader = ImageLoader.get(this);
        // The application context is stored instead of this activity, so the settings do not keep
        // a finished activity alive.
        this.appSettings.setAppContext(getApplicationContext());
        this.appSettings.setInForeground(true);
        this.activity = this;

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Saves the window brightness as it was at start.
        this.appSettings.originalBrightness = lp.screenBrightness;

        this.punjSurah = (PunjSurah) getApplication();
        punjSurah.init(getApplicationContext());
        punjSurah.setCurrentScreen("Home");
        // The tracker has to be set here, before onResume or the other screens call getTracker.
        this.appSettings.setTracker(punjSurah);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        DrawerToggle toggle = new DrawerToggle(this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Screen sizes are stored here and read by the other screens when they size their margins.
        // Those screens therefore depend on this activity having been created first.
        appSettings.screenWidth = metrics.widthPixels;
        appSettings.screenHeight = metrics.heightPixels;
        appSettings.screenDensity = metrics.densityDpi;

        int mw = (int) (appSettings.screenWidth * 0.12);
        int mh = (int) (appSettings.screenHeight * 0.065);
        RelativeLayout relativeLayoutOuter = findViewById(R.id.main_outer);
        appSettings.applyMargins(relativeLayoutOuter, mw, mh, mw, mh);

        View hv = navigationView.getHeaderView(0);
        ImageView splashImg = hv.findViewById(R.id.header_icon);
        splashImg.setImageDrawable(imgLoader.loadDrawable("splash", 163, 163));
        navigationView.getMenu().findItem(R.id.nav_help).setIcon(imgLoader.loadDrawable("help", 92, 92));
        navigationView.getMenu().findItem(R.id.nav_intro).setIcon(imgLoader.loadDrawable("info", 92, 92));
        navigationView.getMenu().findItem(R.id.nav_share).setIcon(imgLoader.loadDrawable("share", 92, 92));
        navigationView.getMenu().findItem(R.id.nav_store).setIcon(imgLoader.loadDrawable("store", 92, 92));
        navigationView.getMenu().findItem(R.id.nav_rate).setIcon(imgLoader.loadDrawable("star", 92, 92));
        navigationView.getMenu().findItem(R.id.nav_like).setIcon(imgLoader.loadDrawable("like", 92, 92));
        navigationView.getMenu().findItem(R.id.nav_policy).setIcon(imgLoader.loadDrawable("legal", 92, 92));

        // The general images are loaded once at full screen size and shared through the settings;
        // DurudIndex and HelpActivity show the blank one.
        appSettings.generalIcon = imgLoader.loadDrawable("general", appSettings.screenWidth, appSettings.screenHeight);
        appSettings.generalBlankIcon = imgLoader.loadDrawable("general_blank", appSettings.screenWidth, appSettings.screenHeight);
        ImageView genIcon = findViewById(R.id.img_general);
        genIcon.setImageDrawable(appSettings.generalIcon);

        ImageView imgIndexIcon = findViewById(R.id.img_index);
        ImageView imgUrdu = findViewById(R.id.img_urduTrans);
        ImageView imgEng = findViewById(R.id.img_endTrans);
        ImageView imgDurud = findViewById(R.id.img_durud);
        ImageView imgQCompass = findViewById(R.id.img_qcompass);
        ImageView imgSettings = findViewById(R.id.img_settings);
        ImageView imgSocialize = findViewById(R.id.img_socizlize);
        LinearLayout btnIndex = findViewById(R.id.btn_index);
        LinearLayout btnUrduTrans = findViewById(R.id.btn_urduTrans);
        LinearLayout btnEngTrans = findViewById(R.id.btn_engTrans);
        LinearLayout btnDurud = findViewById(R.id.btn_durood);
        LinearLayout btnQCompass = findViewById(R.id.btn_compass);
        LinearLayout btnSetting = findViewById(R.id.btn_settings);
        LinearLayout btnSocialize = findViewById(R.id.btn_socizlize);
        // Icons are square, with a side of 7.2% of the screen height; a height of 1920 gives 138
        // pixels.
        int iw = (int)(appSettings.screenHeight * 0.072);
        int ih = iw;
        imgIndexIcon.setImageDrawable(imgLoader.loadDrawable("rehal_icon", iw, ih));
        imgUrdu.setImageDrawable(imgLoader.loadDrawable("trans_icon", iw, ih));
        imgEng.setImageDrawable(imgLoader.loadDrawable("trans_icon", iw, ih));
        imgDurud.setImageDrawable(imgLoader.loadDrawable("durood_icon", iw, ih));
        imgQCompass.setImageDrawable(imgLoader.loadDrawable("compass_icon", iw, ih));
        imgSettings.setImageDrawable(imgLoader.loadDrawable("setting_icon", iw, ih));
        imgSocialize.setImageDrawable(imgLoader.loadDrawable("share_icon", iw, ih));
        appSettings.applySize(imgIndexIcon, iw, ih);
        appSettings.applySize(imgUrdu, iw, ih);
        appSettings.applySize(imgEng, iw, ih);
        appSettings.applySize(imgDurud, iw, ih);
        appSettings.applySize(imgQCompass, iw, ih);
        appSettings.applySize(imgSettings, iw, ih);
        appSettings.applySize(imgSocialize, iw, ih);

        // Only the first icon gets a left margin, of half an icon's width.
        mw = iw / 2;;
        mh = 0;
        appSettings.applyMargins(imgIndexIcon, mw, mh, 0, 0);
        // The padding is 1.2% of the screen width, so 1080 gives 12 pixels; the same value is then
        // used for the margins below.
        mw = (int)(appSettings.screenWidth * 0.012);
        mh = mw;
        btnIndex.setPadding(mw, mh, mw, mh);
        btnUrduTrans.setPadding(mw, mh, mw, mh);
        btnEngTrans.setPadding(mw, mh, mw, mh);
        btnDurud.setPadding(mw, mh, mw, mh);
        btnQCompass.setPadding(mw, mh, mw, mh);
        btnSetting.setPadding(mw, mh, mw, mh);
        btnSocialize.setPadding(mw, mh, mw, mh);

        // left column keeps its right margin, right column its left margin
        appSettings.applyMargins(btnIndex, 0, 0, 0, mh);
        appSettings.applyMargins(btnUrduTrans, 0, mh, mw, mh);
        appSettings.applyMargins(btnEngTrans, mw, mh, 0, mh);
        appSettings.applyMargins(btnDurud, 0, mh, mw, mh);
        appSettings.applyMargins(btnQCompass, mw, mh, 0, mh);
        appSettings.applyMargins(btnSetting, 0, mh, mw, mh);
        appSettings.applyMargins(btnSocialize, mw, mh, 0, mh);

        Button btnReciteAll = findViewById(R.id.btn_recite);
        // The recite button is inset by one eighth of the width on each side, so 1080 gives 135
        // pixels.
        mw = appSettings.screenWidth / 8;
        appSettings.applyMargins(btnReciteAll, mw, 0, mw, 0);
        btnReciteAll.setOnClickListener(this);
        btnIndex.setOnClickListener(this);
        btnUrduTrans.setOnClickListener(this);
        btnEngTrans.setOnClickListener(this);
        btnDurud.setOnClickListener(this);
        btnQCompass.setOnClickListener(this);
        btnSetting.setOnClickListener(this);
        btnSocialize.setOnClickListener(this);

        adHelper = new BannerAdManager(this);

        // reads the loader's config; the value is not used here
        InterstitialLoader.getConfig();

        snackView = findViewById(R.id.snack_view);
        TextView msg = findViewById(R.id.snack_message);
        msg.setText(getString(R.string.toast_msg));
        // The snack message starts hidden.
        snackView.setVisibility(View.GONE);

        // Results come back through onRemoteConfigUpdated. The showUpdateDialog call that follows
        // uses the values already held in the settings.
        new RemoteConfigFetcher((ActivityCallback) this);
        showUpdateDialog();

        // Closes the activity held as host so that this screen replaces it.
        if(appSettings.hostActivity != null){
            appSettings.hostActivity.finish();
        }

        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // close the drawer first, otherwise leave the screen
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public final void onDestroy() {
        if (appSettings != null) {
            if (adHelper != null) adHelper.pauseAd();
            appSettings.setInForeground(false);
            // Releases the shared settings after marking the app as in the background; the other
            // screens read from those settings.
            AppSettings.release();
        }
        activity.finish();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (adHelper != null) adHelper.resumeAd();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Read here but never used in this method.
        int acvityCount = appSettings.activityCount;
        if (navigationView != null) {
            Menu menu = navigationView.getMenu();
            MenuItem mi;
            int size = navigationView.getMenu().size();
            // Clears the checked menu item, so no drawer entry stays highlighted after returning
            // from the screen it opened.
            for (int i = 0; i < size; i++) {
                mi = menu.getItem(i);
                mi.setChecked(false);
            }
        }
        if (appSettings != null) {
            appSettings.setInForeground(true);
            appSettings.getTracker().setCurrentScreen("Home");
            if (adHelper != null) {
                adHelper.destroyAd();
                if (appSettings.getInterstititialAd() != null) {
                    adHelper.showInterstitial();
                }
            }
        }
    }

}
