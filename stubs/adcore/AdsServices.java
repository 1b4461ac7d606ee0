// Stand-in for the Mobile Ads SDK's service locator (not rebuilt): one process-wide holder of the intent launcher.
package adcore;

import adlaunch.IntentLauncher;

public final class AdsServices {

    public static final AdsServices INSTANCE = new AdsServices();

    public final IntentLauncher intentLauncher = new IntentLauncher();
}
