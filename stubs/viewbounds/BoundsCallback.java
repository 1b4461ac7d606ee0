// Stand-in for RecyclerView's child-bounds callback (ViewBoundsCheck.Callback, package-private there): parent edges and
// child edges.
package viewbounds;

import android.view.View;

public interface BoundsCallback {

    int getParentStart();

    int getParentEnd();

    View getChildAt(int index);

    int getChildStart(View view);

    int getChildEnd(View view);
}
