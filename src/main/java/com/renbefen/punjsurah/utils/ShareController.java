/*
 * Opens outside activities for sharing, rating and linking out of the app, each one an Intent
 * started from the caller's Context. Store actions first try a market: URI through
 * openInPlayStorApp, and its boolean result tells the caller to fall back to the https page
 * through openWebBrowser. likeOnFB likewise prefers the Facebook app and falls back to the web
 * page. Instances hold no state, and the single instance comes from getInstence.
 */
package com.renbefen.punjsurah.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renbefen.punjsurah.R;

public class ShareController {

    private static ShareController mInstence = null;

    private ShareController() {

    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static ShareController getInstence() {
        if (mInstence == null) {
            mInstence = new ShareController();
        }

        return mInstence;
    }

    /**
     * Builds a plain-text ACTION_SEND whose subject and message come from string resources, then
     * wraps it in a chooser titled by share_via so the user picks the target app each time.
     */
    public void shareThisApp(Context context) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.share_title));
        sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.share_message));

        context.startActivity(Intent.createChooser(sendIntent, context.getResources().getString(R.string.share_via)));
    }

    public void openPrivacyPolicy(Context context) {

        String privacyUrl;

        IConfig oIConfig = IConfig.getInstance();

        // When IConfig.getInstance returns null, a fixed fallback URL is used instead of the
        // configured PRIVACY_URL.
        if (oIConfig != null) {
            privacyUrl = oIConfig.PRIVACY_URL;
        } else {
            privacyUrl = "http://privacy.example/punjsurah";
        }

        openWebBrowser(context, privacyUrl);

    }


    /**
     * Returns false only when no activity can handle the URI, for example when no store app is
     * installed, and callers use that to switch to a browser. FLAG_ACTIVITY_NEW_TASK lets the
     * start work from a non-Activity context.
     */
    public boolean openInPlayStorApp(Context context,String playStoreAppUri)
    {
        try
        {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setData(Uri.parse(playStoreAppUri)));
            return true;
        }
        catch (android.content.ActivityNotFoundException anfe)
        {
            return false;
        }
    }

    public void getMoreApps(Context context)
    {
        String moreAppsUrl = "market://search?q=pub:ExampleStudio";
        // A false result means the market: scheme could not be handled, so the same listing is
        // opened as an https page.
        boolean isSuccess=openInPlayStorApp(context,moreAppsUrl);
        if (!isSuccess)
        {
            moreAppsUrl = "https://play.google.com/store/apps/developer?id=ExampleStudio";
            openWebBrowser(context,moreAppsUrl);
        }
    }

    public void rateThisApp(Context context) {

        String rateUrl = "market://details?id=com.renbefen.punjsurah";

        // Uses the same fallback as getMoreApps, but for this app's own store page.
        boolean isSuccess=openInPlayStorApp(context,rateUrl);
        if (!isSuccess)
        {
            rateUrl="https://play.google.com/store/apps/details?id=com.renbefen.punjsurah";
            openWebBrowser(context,rateUrl);
        }

    }

    public void likeOnFB(Context context) {
        String facebookUrl="https://www.facebook.com/ExampleStudio";
        try {

            // getPackageInfo throws when the Facebook app is not installed, which lands in the
            // catch block and opens the web page.
            int versionCode = context.getApplicationContext().getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >0)
            {
                Uri FacebookUri = Uri.parse("fb://page/509827052394327");

                context.startActivity(new Intent(Intent.ACTION_VIEW, FacebookUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            else
            {
                openWebBrowser(context,facebookUrl);
            }


        }
        catch (Exception e)
        {
            // Facebook app not installed or page could not be opened
            openWebBrowser(context,facebookUrl);
        }
    }

    /**
     * Any failure, including an unhandled URI, is logged through KeyLogger and swallowed, so
     * callers get no signal that nothing opened.
     */
    public void openWebBrowser(Context context,String httpUri)
    {
        try
        {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setData(Uri.parse(httpUri)));
        }
        catch (Exception e)
        {
            KeyLogger.logError(e.getMessage());
        }
    }

    /**
     * Follows the same steps and return rule as openInPlayStorApp: true after the activity starts,
     * false on ActivityNotFoundException.
     */
    public boolean openInPlayStoreApp(Context context,String playStoreAppUri)
    {
        try
        {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setData(Uri.parse(playStoreAppUri)));
            return true;
        }
        catch (android.content.ActivityNotFoundException anfe)
        {
            return false;
        }
    }
}
