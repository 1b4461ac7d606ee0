// Stand-in for the core view helper (R8-named): c() asks the view to apply its insets again.
package p0;

import android.view.View;

public final class b0_2 {

    public static void c(View view) {
        if (view != null) {
            view.requestApplyInsets();
        }
    }
}
