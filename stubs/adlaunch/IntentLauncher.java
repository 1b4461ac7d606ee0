// Stand-in for the Mobile Ads SDK's intent launcher (not rebuilt): starts the intents it is given.
package adlaunch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.internal.ads.ClickTracker;

public class IntentLauncher {

    public static void launch(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /** Same launch; the tag and the tracker are only passed through. */
    public static void launchTracked(Context context, Intent intent, ClickTracker tracker, String tag) {
        launch(context, intent);
    }

    /** Opens the uri in a viewer and returns 5, the success code its callers test for. */
    public int openUri(Context context, Uri uri, Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (extras != null) {
            intent.putExtras(extras);
        }
        launch(context, intent);
        return 5;
    }

    /** Marks a view intent as a custom-tab intent. */
    public static void prepareCustomTabIntent(Context context, Intent intent) {
        intent.putExtra("android.support.customtabs.extra.SESSION", (Bundle) null);
    }
}
