/*
 * Reads and writes one View property chosen by propertyType: 0 alpha, 1 scaleX, 2 scaleY, 3
 * rotation, 4 rotationX, and any other value rotationY. The f override returns the current value
 * and m sets a new one, both casting the AnimationTarget to View.
 */
package app.animation;

import android.view.View;

import app.views.AnimationTarget;

import com.google.android.gms.internal.measurement.y3_2;

public final class ViewAnimatedProperty extends y3_2 {
    public final int propertyType;

    public ViewAnimatedProperty(int propertyType) {
        // The 5 goes to the superclass unchanged; propertyType alone picks the property.
        super(5);
        this.propertyType = propertyType;
    }

    @Override // com.google.android.gms.internal.measurement.y3_2
    public final float f(AnimationTarget target) {
        switch (this.propertyType) {
            case 0:
                // The cast throws ClassCastException when the target is not a View.
                return ((View) target).getAlpha();
            case 1:
                return ((View) target).getScaleX();
            case 2:
                return ((View) target).getScaleY();
            case 3:
                return ((View) target).getRotation();
            case 4:
                return ((View) target).getRotationX();
            default:
                // Any value outside 0 to 4, negatives included, lands here, so f and m must keep
                // matching case lists.
                return ((View) target).getRotationY();
        }
    }

    @Override // com.google.android.gms.internal.measurement.y3_2
    public final void m(AnimationTarget target, float value) {
        switch (this.propertyType) {
            case 0:
                ((View) target).setAlpha(value);
                return;
            case 1:
                ((View) target).setScaleX(value);
                return;
            case 2:
                ((View) target).setScaleY(value);
                return;
            case 3:
                ((View) target).setRotation(value);
                return;
            case 4:
                ((View) target).setRotationX(value);
                return;
            default:
                ((View) target).setRotationY(value);
                return;
        }
    }
}
