/*
 * Handles a click in one of two ways, chosen by mode. In mode 0, target is an AppTaskHelper whose
 * target is an Activity, and extra is a String array; the handler opens the store page for the
 * package name in that array, through the application context. In any other mode (TaskRunner uses
 * 1), target is a CompassActivity and extra is an Intent, which is launched through the activity's
 * permissionLauncher.
 */
package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.helpers.AppTaskHelper;

import app.util.AppManager;

import com.renbefen.punjsurah.CompassActivity;

import util.Strings;

public final class ClickHandler implements android.view.View.OnClickListener {

    /**
     * Selects the branch in onClick; target and extra must have the types that branch casts to, or
     * the click throws ClassCastException.
     */
    public final int mode;
    public final Cloneable extra;
    public final Object target;

    public ClickHandler(Object target, Cloneable extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default: {
                CompassActivity activity = (CompassActivity) target;
                Intent settingsIntent = (Intent) extra;
                activity.permissionLauncher.launch(settingsIntent);
                break;
            }
            case 0: {
                AppTaskHelper helper = (AppTaskHelper) target;
                String[] appInfo = (String[]) extra;

                // Index 3 holds the package name, so the array needs at least four entries.
                String packageName = appInfo[3];
                String marketUrl = Strings.concat("market://details?id=", packageName);
                AppManager appManager = AppManager.getInstance();
                Activity hostActivity = (Activity) helper.target;
                Context applicationContext = hostActivity.getApplicationContext();
                // Only dereferences the singleton; it throws NullPointerException if getInstance
                // returned null.
                appManager.getClass();
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                    // application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(marketUrl));
                    applicationContext.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // Without a store app, the link goes to openUrl, which logs a failure.
                    AppManager.openUrl(hostActivity.getApplicationContext(), marketUrl);
                }
                break;
            }
        }
    }
}
