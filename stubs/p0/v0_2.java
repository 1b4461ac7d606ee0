// Stand-in for the core view animator (R8-named): alpha, cancel and listener on the view's animator.
package p0;

import android.animation.Animator;
import android.view.View;

public class v0_2 {

    public final View view;

    public v0_2(View view) {
        this.view = view;
    }

    public void a(float alpha) {
        view.animate().alpha(alpha);
    }

    public void b() {
        view.animate().cancel();
    }

    public void d(Animator.AnimatorListener listener) {
        view.animate().setListener(listener);
    }
}
