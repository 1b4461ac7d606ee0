// Stand-in for the core view helper (R8-named): a() starts an animation of the view.
package p0;

import android.view.View;

public final class o0_2 {

    public static v0_2 a(View view) {
        return new v0_2(view);
    }
}
