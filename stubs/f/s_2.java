// Stand-in for appcompat's fade-out listener (R8-named) on the action-mode view; its end step (hiding the view) is not rebuilt.
package f;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class s_2 extends ViewPropertyAnimatorListenerAdapter {

    public final int kind;
    public final Object owner;

    public s_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
