/*
 * Acts as the app's main screen and fills AppSettings values that other screens such as DurudIndex
 * and HelpActivity read later: screen metrics, the tracker, the general icons and the starting
 * brightness. onCreate lays out a grid of icon buttons and a navigation drawer whose images come
 * from ImageProvider. Each button routes through onClick to start another activity. Each drawer
 * item goes through onNavigationItemSelected, which either opens a screen or calls
 * handleMenuAction for store, share and policy links. An update notice is requested from onCreate
 * and again from the remote config callback, and updateDialogShown limits it to one per activity
 * instance.
 */
package com.renbefen.punjsurah;

import app.ads.BannerAdManager;
import app.ads.InterstitialLoader;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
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
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renbefen.punjsurah.viewer.PSViewer;
import com.google.android.material.navigation.NavigationView;

import base.BaseActivity;

import app.util.AppManager;

import app.settings.AppSettings;

import com.renbefen.punjsurah.fbconfig.AppRemoteConfig;

import com.renbefen.punjsurah.fbconfig.RemoteListner;

import com.renbefen.punjsurah.utils.ImageProvider;

public class HomeActivity extends BaseActivity implements RemoteListner, View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds this activity so that the intents and URL calls below can pass it as their Context.
     */
    public final HomeActivity self = this;
    public PunjSurah punjSurah;

    public LinearLayout snackView;
    public boolean dismissed;
    public HomeActivity activity;
    public BannerAdManager adHelper;
    public AppSettings appSettings;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    /**
     * Set once the update message board has been started, so a later call from onCreate or the
     * remote config callback does not open it a second time.
     */
    public boolean updateDialogShown = false;
    /**
     * Action codes: 2 opens the publisher page, 3 the app page, 4 shares, 5 likes and 6 opens the
     * privacy policy. Any other value does nothing.
     */
    public final void handleMenuAction(int menuAction) {
        AppManager appMgr;
        AppSettings settings;
        if (menuAction == 2) {
            // publisher page in the store
            appMgr = AppManager.ensureInstance();
            // When tryOpenUrl reports failure for the market scheme address, the same store page
            // is opened through its web address instead.
            if (!appMgr.tryOpenUrl(self, "market://search?q=pub:ExampleDev")) {
                appMgr.openUrl(self, "https://play.google.com/store/apps/developer?id=ExampleDev");
            }
        } else if (menuAction == 3) {
            // app page in the store
            appMgr = AppManager.ensureInstance();
            if (!appMgr.tryOpenUrl(self, "market://details?id=com.renbefen.punjsurah")) {
                appMgr.openUrl(self, "https://play.google.com/store/apps/details?id=com.renbefen.punjsurah");
            }
        } else if (menuAction == 4) {
            appMgr = AppManager.ensureInstance();
            appMgr.shareApp(self);
        } else if (menuAction == 5) {
            appMgr = AppManager.ensureInstance();
            appMgr.openFacebookPage(self);
        } else if (menuAction == 6) {
            // privacy policy
            appMgr = AppManager.ensureInstance();
            settings = AppSettings.instance;
            // When AppSettings.instance is null, a fixed policy address is used in place of
            // settings.privacyUrl.
            appMgr.openUrl(self, settings != null ? settings.privacyUrl : "http://privacy.example/punjsurah");
        }
    }

    /**
     * Drawer items: help and intro open their screens, the others run their link action; the
     * drawer then closes.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every item, including an id not matched below, closes the drawer and is reported as
        // handled by returning true.
        switch (item.getItemId()) {
            case R.id.nav_help:
                startActivity(new Intent(self, HelpActivity.class));
                break;
            case R.id.nav_intro:
                startActivity(new Intent(self, IntroHome.class));
                break;
            case R.id.nav_store:
                handleMenuAction(2);
                break;
            case R.id.nav_rate:
                handleMenuAction(3);
                break;
            case R.id.nav_share:
                handleMenuAction(4);
                break;
            case R.id.nav_like:
                handleMenuAction(5);
                break;
            case R.id.nav_policy:
                handleMenuAction(6);
                break;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    public final void showUpdateDialog() {
        // Both conditions must hold. For example, installed 10 and update 12 opens the board once,
        // while installed 12 and update 12 does nothing.
        if ((appSettings.updateVersionCode > appSettings.installedVersionCode) && (!updateDialogShown)){
            // The two branches differ only in the ucmd extra, f when forcedUpdate is set and u
            // otherwise; the title and message are the same.
            if (appSettings.forcedUpdate) {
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
    public final void OnRemoteConfigReceived(boolean updated) {
        // A callback reporting no change does nothing, so the update check reruns only on fresh
        // remote values.
        if (updated) {
            showUpdateDialog();
            punjSurah.logPageAction("RConfig Update");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        Intent intent;
        // The counter rises on every click, even for a view id not matched below.
        appSettings.activityCount += 1;
        switch (v.getId()) {
            case R.id.btn_index:
                // The three index buttons start the same IndexActivity and differ only in the
                // indexMode value written to the settings just before.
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
                // The durud, compass, recite, settings and socialize buttons open their screens
                // without changing indexMode, so it keeps its last value.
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
        ImageProvider imgLoader = ImageProvider.getInstance(this);
        // Stores the application context rather than this activity, which stays valid after this
        // screen is destroyed.
        this.appSettings.appContext = getApplicationContext();
        this.appSettings.enabled = true;
        this.activity = this;

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Records the window's starting brightness in the settings. A value of -1 means the window
        // follows the system brightness.
        this.appSettings.originalBrightness = lp.screenBrightness;

        this.punjSurah = (PunjSurah) getApplication();
        punjSurah.init(getApplicationContext());
        punjSurah.setCurrentScreen("Home");
        // Other screens call appSettings.tracker.setCurrentScreen, so the tracker has to be set
        // here before any of them opens.
        this.appSettings.tracker = punjSurah;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle is added as a drawer listener so the toolbar icon follows later drawer moves.
        // syncState matches the icon to the drawer's current state.
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The metrics are stored before the margins and icon sizes below because all of those are
        // computed from them.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        appSettings.screenWidth = metrics.widthPixels;
        appSettings.screenHeight = metrics.heightPixels;
        appSettings.screenDensity = metrics.densityDpi;

        // On a 1080 x 1920 screen, mw = (int)(1080 * 0.12) = 129 and mh = (int)(1920 * 0.065) =
        // 124.
        int mw = (int) (appSettings.screenWidth * 0.12);
        int mh = (int) (appSettings.screenHeight * 0.065);
        RelativeLayout relativeLayoutOuter = findViewById(R.id.main_outer);
        appSettings.setMargins(relativeLayoutOuter, mw, mh, mw, mh);

        View hv = navigationView.getHeaderView(0);
        ImageView splashImg = hv.findViewById(R.id.header_icon);
        // Drawer images are requested at fixed pixel sizes, 163 for the header and 92 for each
        // menu icon, whatever the screen size.
        splashImg.setImageDrawable(imgLoader.getImage(163, 163, "splash"));
        navigationView.getMenu().findItem(R.id.nav_help).setIcon(imgLoader.getImage(92, 92, "help"));
        navigationView.getMenu().findItem(R.id.nav_intro).setIcon(imgLoader.getImage(92, 92, "info"));
        navigationView.getMenu().findItem(R.id.nav_share).setIcon(imgLoader.getImage(92, 92, "share"));
        navigationView.getMenu().findItem(R.id.nav_store).setIcon(imgLoader.getImage(92, 92, "store"));
        navigationView.getMenu().findItem(R.id.nav_rate).setIcon(imgLoader.getImage(92, 92, "star"));
        navigationView.getMenu().findItem(R.id.nav_like).setIcon(imgLoader.getImage(92, 92, "like"));
        navigationView.getMenu().findItem(R.id.nav_policy).setIcon(imgLoader.getImage(92, 92, "legal"));

        // Both images are sized to the full screen and cast to BitmapDrawable, so getImage must
        // return that type for these names or the cast throws ClassCastException.
        appSettings.generalIcon = (BitmapDrawable) imgLoader.getImage(appSettings.screenWidth, appSettings.screenHeight, "general");
        appSettings.generalBlankIcon = (BitmapDrawable) imgLoader.getImage(appSettings.screenWidth, appSettings.screenHeight, "general_blank");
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
        // Icons are square and sized from the screen height: 1920 * 0.072 = 138.24 gives 138 x 138
        // pixels on a 1920-pixel-tall screen.
        int iw = (int)(appSettings.screenHeight * 0.072);
        int ih = iw;
        imgIndexIcon.setImageDrawable(imgLoader.getImage(iw, ih, "rehal_icon"));
        imgUrdu.setImageDrawable(imgLoader.getImage(iw, ih, "trans_icon"));
        imgEng.setImageDrawable(imgLoader.getImage(iw, ih, "trans_icon"));
        imgDurud.setImageDrawable(imgLoader.getImage(iw, ih, "durood_icon"));
        imgQCompass.setImageDrawable(imgLoader.getImage(iw, ih, "compass_icon"));
        imgSettings.setImageDrawable(imgLoader.getImage(iw, ih, "setting_icon"));
        imgSocialize.setImageDrawable(imgLoader.getImage(iw, ih, "share_icon"));
        appSettings.setSize(imgIndexIcon, iw, ih);
        appSettings.setSize(imgUrdu, iw, ih);
        appSettings.setSize(imgEng, iw, ih);
        appSettings.setSize(imgDurud, iw, ih);
        appSettings.setSize(imgQCompass, iw, ih);
        appSettings.setSize(imgSettings, iw, ih);
        appSettings.setSize(imgSocialize, iw, ih);

        // Only the index icon gets a left margin, half its width, which is 69 pixels for a
        // 138-pixel icon.
        mw = iw / 2;
        mh = 0;
        appSettings.setMargins(imgIndexIcon, mw, mh, 0, 0);
        // mw and mh are reused as one equal padding, (int)(1080 * 0.012) = 12 pixels on each side
        // of every button.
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
        appSettings.setMargins(btnIndex, 0, 0, 0, mh);
        // The index button above takes only a bottom margin of mh. Each pair below has 2 * mw
        // between its columns, which is 24 pixels when mw is 12.
        appSettings.setMargins(btnUrduTrans, 0, mh, mw, mh);
        appSettings.setMargins(btnEngTrans, mw, mh, 0, mh);
        appSettings.setMargins(btnDurud, 0, mh, mw, mh);
        appSettings.setMargins(btnQCompass, mw, mh, 0, mh);
        appSettings.setMargins(btnSetting, 0, mh, mw, mh);
        appSettings.setMargins(btnSocialize, mw, mh, 0, mh);

        Button btnReciteAll = findViewById(R.id.btn_recite);
        // The recite button is inset by one eighth of the width on each side, 135 pixels on a
        // 1080-wide screen.
        mw = appSettings.screenWidth / 8;
        appSettings.setMargins(btnReciteAll, mw, 0, mw, 0);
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
        InterstitialLoader.config.getClass();

        snackView = findViewById(R.id.snack_view);
        TextView msg = findViewById(R.id.snack_message);
        msg.setText(getString(R.string.toast_msg));
        // The snack bar starts hidden with its message text already set.
        snackView.setVisibility(View.GONE);

        // Results come back through OnRemoteConfigReceived. The showUpdateDialog call that follows
        // uses the values already held in the settings.
        new AppRemoteConfig(this);
        showUpdateDialog();

        // Any splash activity recorded in the settings is finished once the home screen is built,
        // so going back from here does not land on it.
        if(appSettings.splashActivity != null){
            appSettings.splashActivity.finish();
        }

        // The callback is registered with this activity as its lifecycle owner, so it is removed
        // when the activity is destroyed.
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
        // The ad is destroyed and AppSettings released only when onCreate got as far as setting
        // appSettings, and enabled is cleared before the release.
        if (appSettings != null) {
            if (adHelper != null) adHelper.destroyAd();
            appSettings.enabled = false;
            AppSettings.release();
        }
        activity.finish();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The ad is paused before the superclass call, while onResume resumes it after the
        // superclass call.
        if (adHelper != null) adHelper.pauseAd();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears the checked state of every drawer item so that none stays highlighted when the
        // user comes back to this screen.
        if (navigationView != null) {
            Menu menu = navigationView.getMenu();
            MenuItem mi;
            int size = navigationView.getMenu().size();
            for (int i = 0; i < size; i++) {
                mi = menu.getItem(i);
                mi.setChecked(false);
            }
        }
        if (appSettings != null) {
            // Each return to the front marks the settings enabled and reports Home to the tracker.
            appSettings.enabled = true;
            appSettings.tracker.setCurrentScreen("Home");
            if (adHelper != null) {
                adHelper.resumeAd();
                // An interstitial is tried on each resume only when the settings hold one and the
                // banner manager exists.
                if (appSettings.interstitialAd != null) {
                    adHelper.showInterstitial();
                }
            }
        }
    }

}
