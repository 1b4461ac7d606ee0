// Stand-in for appcompat's activity delegate (R8-named): the action-mode fields AppTaskHelper touches.
package f;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.ViewPropertyAnimatorCompat;

public class a0_2 {

    public Window G;
    public Object P;
    public View Q;
    public Object R;
    public Runnable S;
    public ViewPropertyAnimatorCompat T;
    public ViewGroup V;

    /** Hands the window insets to the subdecor again. */
    public void K() {
        if (V != null) {
            V.requestApplyInsets();
        }
    }
}
