// Stand-in for Crashlytics' receiver of the analytics events that Crashlytics itself logged (origin "clx"; not
// rebuilt): keeps the last event.
package crashlytics;

import android.os.Bundle;

public class CrashlyticsOriginEventReceiver implements AnalyticsEventReceiver {

    public String lastEvent;

    @Override
    public void onEvent(String name, Bundle params) {
        lastEvent = name;
    }
}
