package listeners;

import android.view.View;

import app.util.AppManager;

import com.renbefen.punjsurah.LocalAdProvider;

/**
 * Clicks on the full-screen promotion: kind 0 ("no thanks") closes it, kind 1 opens the store page
 * of the promoted app, in the browser when no store app can open it.
 */
public final class AdClickListener implements View.OnClickListener {
    public final LocalAdProvider host;
    public final int kind;

    public AdClickListener(LocalAdProvider host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                host.finish();
                return;
            default:
                // When tryOpenUrl reports false, the same package opens on the web store page
                // instead.
                if (!AppManager.tryOpenUrl(host, "market://details?id=" + host.appPackage)) {
                    AppManager.openUrl(host, "https://play.google.com/store/apps/details?id=" + host.appPackage);
                }
        }
    }
}
