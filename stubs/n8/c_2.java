// Stand-in for Crashlytics' analytics-event receiver (R8-named; not rebuilt): keeps the last event.
package n8;

import android.os.Bundle;

public class c_2 implements l7.b_2 {

    public String lastEvent;

    @Override
    public void d(String name, Bundle params) {
        lastEvent = name;
    }
}
