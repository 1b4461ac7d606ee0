// Stand-in for core's ViewCompat.requestApplyInsets, kept because it skips a null view (the real one does not).
package appcompat;

import android.view.View;

public final class InsetsCompat {

    /** Asks the view, if there is one, to apply its insets again. */
    public static void requestApplyInsets(View view) {
        if (view != null) {
            view.requestApplyInsets();
        }
    }
}
