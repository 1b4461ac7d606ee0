// Stand-in for appcompat's fade-out listener (R8-named): when the fade ends the faded view is hidden.
package f;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class s_2 extends AnimatorListenerAdapter {

    public final int kind;
    public final Object owner;

    public s_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
