// Stand-in for the list view's child-bounds callback (R8-named): parent edges and child edges.
package x1;

import android.view.View;

public interface b1_2 {

    int h();

    int b();

    View f(int index);

    int c(View view);

    int k(View view);
}
