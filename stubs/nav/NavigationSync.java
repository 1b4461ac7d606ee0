// Stand-in for a Material navigation-sync callback (not rebuilt): copies the checked item of one view to the other.
package nav;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

public class NavigationSync {

    public void sync(NavigationView from, NavigationView to, boolean animate) {
        MenuItem checked = from.getCheckedItem();
        if (checked != null) {
            to.setCheckedItem(checked.getItemId());
        }
    }
}
