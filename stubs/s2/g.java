// Stand-in for appcompat's action-mode callback wrapper (R8-named): the wrapped callback w, context x, menu cache z.
package s2;

import android.view.Menu;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.collection.SimpleArrayMap;

public abstract class g {

    public Object w;
    public Object x;
    public SimpleArrayMap<Menu, Menu> z;

    public abstract SupportActionModeWrapper i(ActionMode mode);
}
