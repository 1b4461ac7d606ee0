/*
 * Robolectric tests of the ads, driven through real screens: Home opened through UserPath, the
 * index screen reached by Home's button, and LocalAdProvider started with its extras. Network
 * state is faked by setting the shadow ConnectivityManager's active network, and that state
 * decides whether a screen shows a mobile-ads banner or a house ad built from the ad string
 * arrays. The main looper runs only when a test idles it, so posted work such as the banner retry
 * happens when the test allows it. AppSettings.instance carries the screen counter and the
 * interstitial loader across the screens of a test.
 */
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import app.ads.InterstitialLoader;
import app.settings.AppSettings;

/** Banner, interstitial and the local full-screen ad, through the screens that host them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The test application, cast to the app's own Application class; its shadow records the
     * activities started through it.
     */
    private final PunjSurah app = (PunjSurah) RuntimeEnvironment.getApplication();

    private static void idle() {
        // Runs every task that is due now on the main looper, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home's index button. */
    private static ActivityController<IndexActivity> openIndex(HomeActivity home) {
        return UserPath.click(home, R.id.btn_index, IndexActivity.class);
    }

    private void setOnline(boolean online) {
        // Online is a connected Wi-Fi network; offline is no active network at all.
        NetworkInfo network = online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED)
                : null;
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
    }

    @Test
    public void onlineTheScreenShowsAnAdaptiveBannerThatFollowsItsLifecycle() {
        ActivityController<IndexActivity> controller = openIndex(UserPath.home());
        RelativeLayout adView = controller.get().findViewById(R.id.adView);
        // The banner is the last child of the ad container.
        AdView banner = (AdView) adView.getChildAt(adView.getChildCount() - 1);

        assertEquals("AD_UNIT_ID_INDEX", banner.getAdUnitId());
        float density = app.getResources().getDisplayMetrics().density;
        // An adaptive banner is as wide as its container in dp, for example 1080 px at density
        // 2.625 gives (int) 411.4 = 411.
        assertEquals((int) (adView.getWidth() / density), banner.getAdSize().width);
        assertNotNull(banner.getRequest());

        // The screen passes its pause, resume and destroy on to the banner, and each step is
        // checked through the banner's state.
        controller.pause();
        assertEquals(BaseAdView.PAUSED, banner.getState());
        controller.resume();
        assertEquals(BaseAdView.RUNNING, banner.getState());
        controller.pause().stop().destroy();
        assertEquals(BaseAdView.DESTROYED, banner.getState());
    }

    @Test
    public void offlineTheScreenShowsAHouseAdAndTriesTheBannerAgainAfterAMinute() {
        setOnline(false);
        RelativeLayout adView = openIndex(UserPath.home()).get().findViewById(R.id.adView);

        String title = ((TextView) adView.findViewById(R.id.ad_title)).getText().toString();
        String[] ad = null;
        // The house ad is one of these four arrays, and its title tells which one. As the asserts
        // read them, item 0 is the title, 1 the tag and 3 the app package.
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
        // getNextStartedActivity removes what it returns, so a null on the second call shows that
        // only one activity was started.
        assertNull("the store page opens once", shadowOf(app).getNextStartedActivity());

        setOnline(true);
        // A minute on the looper clock lets the delayed retry run, and with the network back it
        // replaces the house ad with a banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNull(adView.findViewById(R.id.ad_title));
        assertTrue(adView.getChildAt(adView.getChildCount() - 1) instanceof AdView);
    }

    private static RelativeLayout adView(HomeActivity home) {
        return home.findViewById(R.id.adView);
    }

    @Test
    public void homeAsksForConsentFirstAndLoadsItsBannerOnceConsentAllows() {
        setOnline(false);
        // The consent update fails offline: no ad at all, not even the house ad.
        assertEquals(0, adView(UserPath.home()).getChildCount());

        setOnline(true);
        // Once online, a relaunched Home gets its banner as the first child of the container.
        assertEquals("AD_UNIT_ID_HOME", ((AdView) adView(UserPath.relaunch()).getChildAt(0)).getAdUnitId());

        // Consent is kept: a later launch starts the ads at once, and the consent update that
        // follows leaves one banner, loaded; offline it shows the house ad.
        RelativeLayout again = adView(UserPath.relaunch());
        // A count of 1 shows that the consent update reused the banner started at launch instead
        // of adding a second one.
        assertEquals(1, again.getChildCount());
        assertNotNull(((AdView) again.getChildAt(0)).getRequest());
        setOnline(false);
        assertNotNull(adView(UserPath.relaunch()).findViewById(R.id.ad_title));
    }

    @Test
    public void theInterstitialShowsOnceEnoughScreensClosedThenTheNextOneLoads() {
        HomeActivity home = UserPath.home();
        AppSettings settings = AppSettings.instance;
        InterstitialLoader loader = settings.interstitialAd;
        assertNotNull(loader.interstitial);

        // Home's clicks and the closed screens count; below the interval a resumed screen shows nothing.
        while (settings.activityCount + 1 < settings.delay) {
            // Each pass opens the index from Home and closes it, which adds 2: one for the click
            // and one for the closed screen. With a start of 0 and a delay of 5, the count goes 0,
            // 2, 4, and then 4 + 1 is no longer below 5.
            int count = settings.activityCount;
            openIndex(home).pause().stop().destroy();
            assertEquals(count + 2, settings.activityCount);
        }
        // Kept so the test can show later that a new interstitial object took its place.
        InterstitialAdImpl shown = loader.interstitial;
        // This open crosses the interval: the interstitial shows, the count goes back to 0, and
        // the loader already holds a fresh ad.
        openIndex(home);
        assertEquals(0, settings.activityCount);
        assertNotNull(loader.interstitial);
        assertNotSame(shown, loader.interstitial);
    }

    @Test
    public void theLocalFullScreenAdShowsItsAppAndClosesOrOpensTheStore() {
        // The app_package extra names the promoted app, and ad_img picks its image.
        Intent intent = new Intent(app, LocalAdProvider.class)
                .putExtra("app_package", "com.example.tasbih").putExtra("ad_img", "tasbih");
        LocalAdProvider ad = Robolectric.buildActivity(LocalAdProvider.class, intent).setup().get();
        idle();
        assertNotNull(ad.adImageView.getDrawable());
        // With ad_img tasbih, the layout background is the colour named by screen_tasbih_bkg.
        assertEquals(Color.parseColor(ad.getString(R.string.screen_tasbih_bkg)),
                ((ColorDrawable) ad.mainLayout.getBackground()).getColor());

        ad.findViewById(R.id.img_install).performClick();
        assertEquals("market://details?id=com.example.tasbih", shadowOf(ad).getNextStartedActivity().getDataString());
        ad.findViewById(R.id.btn_no_thanks).performClick();
        assertTrue(ad.isFinishing());

        // A second instance, because the first is already finishing, checks that Back closes the
        // screen too.
        LocalAdProvider back = Robolectric.buildActivity(LocalAdProvider.class, intent).setup().get();
        back.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(back.isFinishing());
    }
}
