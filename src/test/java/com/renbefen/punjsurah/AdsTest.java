package com.renbefen.punjsurah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.tp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renbefen.punjsurah.datautils.DataBaseHelper;
import com.renbefen.punjsurah.utils.KeyKeeper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import adsdk.BannerView;
import adsdk.BaseBannerView;
import app.ads.InterstitialLoader;
import app.settings.AppSettings;
import app.util.AppManager;

/** Banner, interstitial and the local full-screen ad (issue 12), through the screens that host them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private PunjSurah app;
    private AppSettings settings;

    @Before
    public void start() {
        app = (PunjSurah) RuntimeEnvironment.getApplication();
        new DataBaseHelper(app).createDatabase();
        AppManager.init(new DataBaseHelper(app));
        AppSettings.release();
        prepare(AppSettings.from(app));
    }

    /** The settings as Home leaves them: loaded, with the screen metrics and the tracker. */
    private void prepare(AppSettings settings) {
        this.settings = settings;
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        settings.screenWidth = metrics.widthPixels;
        settings.screenHeight = metrics.heightPixels;
        settings.screenDensity = metrics.densityDpi;
        settings.tracker = app;
        app.analytics = FirebaseAnalytics.getInstance(app);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<IndexActivity> openIndex() {
        ActivityController<IndexActivity> controller =
                Robolectric.buildActivity(IndexActivity.class, new Intent(app, IndexActivity.class)).setup();
        idle();
        return controller;
    }

    private void setOnline(boolean online) {
        NetworkInfo network = online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED)
                : null;
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
    }

    @Test
    public void onlineTheScreenShowsAnAdaptiveBannerThatFollowsItsLifecycle() {
        ActivityController<IndexActivity> controller = openIndex();
        RelativeLayout adView = controller.get().findViewById(R.id.adView);
        BannerView banner = (BannerView) adView.getChildAt(adView.getChildCount() - 1);

        assertEquals("AD_UNIT_ID_INDEX", banner.getAdUnitId());
        float density = app.getResources().getDisplayMetrics().density;
        assertEquals((int) (adView.getWidth() / density), banner.getAdSize().width);
        assertNotNull(banner.getRequest());

        controller.pause();
        assertEquals(BaseBannerView.PAUSED, banner.getState());
        controller.resume();
        assertEquals(BaseBannerView.RUNNING, banner.getState());
        controller.pause().stop().destroy();
        assertEquals(BaseBannerView.DESTROYED, banner.getState());
    }

    @Test
    public void offlineTheScreenShowsAHouseAdAndTriesTheBannerAgainAfterAMinute() {
        setOnline(false);
        RelativeLayout adView = openIndex().get().findViewById(R.id.adView);

        String title = ((TextView) adView.findViewById(R.id.ad_title)).getText().toString();
        String[] ad = null;
        for (int array : new int[] {R.array.ad_quran, R.array.ad_quran_pk, R.array.ad_quran_rv, R.array.ad_tasbih}) {
            String[] candidate = app.getResources().getStringArray(array);
            if (candidate[0].equals(title)) {
                ad = candidate;
            }
        }
        assertNotNull("title from an ad array: " + title, ad);
        assertEquals(ad[1], ((TextView) adView.findViewById(R.id.ad_tag)).getText().toString());
        assertNotNull(((ImageView) adView.findViewById(R.id.ad_icon)).getDrawable());

        adView.findViewById(R.id.btn_install).performClick();
        assertEquals("market://details?id=" + ad[3], shadowOf(app).getNextStartedActivity().getDataString());

        setOnline(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNull(adView.findViewById(R.id.ad_title));
        assertTrue(adView.getChildAt(adView.getChildCount() - 1) instanceof BannerView);
    }

    /** Home the launcher's way: a first launch opens the intro, the next start opens Home. */
    private Intent homeIntent() {
        Intent toHome = null;
        for (int launch = 0; launch < 2; launch++) {
            KeyKeeper.freshLaunched = true;
            AppSettings.instance = null;
            AppManager.instance = null;
            AppManager.dbHelper = null;
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            toHome = shadowOf(splash).getNextStartedActivity();
        }
        return toHome;
    }

    @Test
    public void homeAsksForConsentFirstAndLoadsItsBannerOnceConsentAllows() {
        Intent toHome = homeIntent();
        setOnline(false);
        HomeActivity offline = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        idle();
        // The consent update fails offline: no ad at all, not even the house ad.
        assertEquals(0, ((RelativeLayout) offline.findViewById(R.id.adView)).getChildCount());

        setOnline(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        idle();
        RelativeLayout adView = home.findViewById(R.id.adView);
        assertEquals("AD_UNIT_ID_HOME", ((BannerView) adView.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void theInterstitialShowsOnceEnoughScreensClosedThenTheNextOneLoads() {
        // The loader reads the settings object of the process's first start; the screens share it.
        AppSettings.instance = InterstitialLoader.config;
        prepare(InterstitialLoader.config);
        settings.interstitialAd = null;
        settings.activityCount = 0;
        // Home has asked for consent: interstitials may load.
        settings.consentRequested = true;
        openIndex();
        InterstitialLoader loader = settings.interstitialAd;
        assertNotNull(loader.interstitial);

        // Each closed screen counts; below the interval a resumed screen shows nothing.
        for (int closed = 0; closed < settings.delay; closed++) {
            openIndex().pause().stop().destroy();
        }
        assertEquals(settings.delay, settings.activityCount);

        tp shown = loader.interstitial;
        openIndex();
        assertEquals(0, settings.activityCount);
        assertNotNull(loader.interstitial);
        assertNotSame(shown, loader.interstitial);
    }

    @Test
    public void theLocalFullScreenAdShowsItsAppAndClosesOrOpensTheStore() {
        Intent intent = new Intent(app, LocalAdProvider.class)
                .putExtra("app_package", "com.renbefen.tasbih").putExtra("ad_img", "tasbih");
        LocalAdProvider ad = Robolectric.buildActivity(LocalAdProvider.class, intent).setup().get();
        idle();
        assertNotNull(ad.adImageView.getDrawable());
        assertEquals(Color.parseColor(ad.getString(R.string.screen_tasbih_bkg)),
                ((ColorDrawable) ad.mainLayout.getBackground()).getColor());

        ad.findViewById(R.id.img_install).performClick();
        assertEquals("market://details?id=com.renbefen.tasbih", shadowOf(ad).getNextStartedActivity().getDataString());
        ad.findViewById(R.id.btn_no_thanks).performClick();
        assertTrue(ad.isFinishing());

        LocalAdProvider back = Robolectric.buildActivity(LocalAdProvider.class, intent).setup().get();
        back.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(back.isFinishing());
    }
}
