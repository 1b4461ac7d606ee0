// Stand-in for Crashlytics' breadcrumb receiver of the other analytics events (not rebuilt): keeps the last event.
package crashlytics;

import android.os.Bundle;

public class BreadcrumbEventReceiver implements AnalyticsEventReceiver {

    public String lastEvent;

    @Override
    public void onEvent(String name, Bundle params) {
        lastEvent = name;
    }
}
