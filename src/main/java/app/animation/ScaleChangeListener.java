/*
 * Copies each new system animator duration scale into the durationScale field of the AnimationHost
 * held in its Holder.
 */
package app.animation;

import android.animation.ValueAnimator;

import app.common.Holder;

public final class ScaleChangeListener implements ValueAnimator.DurationScaleChangeListener {
    public final Holder owner;
    public ScaleChangeListener(Holder owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(float scale) {
        ((AnimationHost) this.owner.value).durationScale = scale;
    }
}
