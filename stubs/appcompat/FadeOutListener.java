// Stand-in for appcompat's fade-out listener on the action-mode view; its end step (hiding the view) is not rebuilt.
package appcompat;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class FadeOutListener extends ViewPropertyAnimatorListenerAdapter {

    public final int kind;
    public final Object owner;

    public FadeOutListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
