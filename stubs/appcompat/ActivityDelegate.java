// Stand-in for appcompat's activity delegate (AppCompatDelegateImpl, whose fields are package-private): the
// action-mode fields AppTaskHelper touches.
package appcompat;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.ViewPropertyAnimatorCompat;

public class ActivityDelegate {

    public Window window;
    public Object actionMode;
    public View actionModeView;
    public Object actionModePopup;
    public Runnable showActionModePopup;
    public ViewPropertyAnimatorCompat fadeAnim;
    public ViewGroup subDecor;

    /** Hands the window insets to the subdecor again. */
    public void reapplySubDecorInsets() {
        if (subDecor != null) {
            subDecor.requestApplyInsets();
        }
    }
}
