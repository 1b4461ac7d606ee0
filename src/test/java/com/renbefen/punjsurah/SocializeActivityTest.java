/*
 * Robolectric tests of the intent each box on SocializeActivity starts, read from Robolectric's
 * record of started activities. The first test installs a Facebook package and accepts any target.
 * The second registers only an https browser and turns on activity checks, so app-scheme links
 * cannot resolve and the screen opens web addresses instead.
 */
package com.renbefen.punjsurah;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SocializeActivityTest {

    private PunjSurah app;
    private SocializeActivity screen;

    @Before
    public void openScreen() {
        app = (PunjSurah) RuntimeEnvironment.getApplication();
        // Each test gets a fresh screen opened from home's button.
        screen = UserPath.click(UserPath.home(), R.id.btn_socizlize, SocializeActivity.class).get();
    }

    private String clickAndGetUrl(int box) {
        screen.findViewById(box).performClick();
        // Returns the oldest recorded start, so each call reads the start of the click just made
        // as long as every earlier click started exactly one activity.
        return shadowOf(screen).getNextStartedActivity().getDataString();
    }

    @Test
    public void eachBoxStartsItsIntent() {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = 1;
        shadowOf(app.getPackageManager()).installPackage(facebook);

        screen.findViewById(R.id.share_box).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app.getString(R.string.share_message), share.getStringExtra(Intent.EXTRA_TEXT));

        // Only the first 10 characters, the scheme and "page/", are checked, so the page id after
        // them is left open.
        assertEquals("fb://page/", clickAndGetUrl(R.id.like_box).substring(0, 10));
        assertEquals("market://search?q=pub:ExampleStudio", clickAndGetUrl(R.id.store_box));
        assertEquals("market://details?id=com.renbefen.punjsurah", clickAndGetUrl(R.id.feedback_box));
    }

    @Test
    public void opensTheWebPageWhenNoAppAnswers() {
        // Only a browser is installed: market:// and fb:// links find no activity.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With checks on, startActivity throws ActivityNotFoundException for any intent no
        // registered activity matches, which forces the web fallback.
        shadowOf(app).checkActivities(true);

        // Only the first 25 characters, the site address, are checked, so the path after them is
        // left open.
        assertEquals("https://www.facebook.com/", clickAndGetUrl(R.id.like_box).substring(0, 25));
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio", clickAndGetUrl(R.id.store_box));
        assertEquals("https://play.google.com/store/apps/details?id=com.renbefen.punjsurah", clickAndGetUrl(R.id.feedback_box));
    }
}
