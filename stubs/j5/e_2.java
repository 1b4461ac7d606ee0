// Stand-in for Crashlytics' breadcrumb receiver (R8-named; not rebuilt): keeps the last event.
package j5;

import android.os.Bundle;

public class e_2 implements l7.b_2 {

    public String lastEvent;

    @Override
    public void d(String name, Bundle params) {
        lastEvent = name;
    }
}
