// Stand-in for the Mobile Ads SDK's ad-launcher intent info (not rebuilt): what an ad click asks to open.
package adlaunch;

import android.content.Intent;
import android.os.Bundle;

public class ActionInfo {

    public boolean directLaunch;
    public LaunchListener listener;
    public Intent intent;
    public Bundle extras;
    public String url;
    public String mimeType;
    public String packageName;
    public String componentName;
    public String flags;
}
