// Stand-in for appcompat's menu wrapper (R8-named): the real MenuWrapperICS.
package l;

import android.content.Context;

public class a0_2 extends androidx.appcompat.view.menu.MenuWrapperICS {

    public a0_2(Context context, l_2 menu) {
        super(context, menu);
    }
}
