package app.animation;

import android.util.Property;
import android.view.Choreographer;

import app.helpers.AppTaskHelper;

import java.util.ArrayList;

/**
 * A spring animation of one float property of a target, advanced frame by frame by the thread's
 * AnimationHost (TaskRunner kind 9).
 */
public final class SpringAnimator {
    public final Object target;
    public final Property<Object, Float> property;
    public final SpringForceModel spring;
    public final ArrayList endListeners = new ArrayList<>();
    public long lastFrameTime = 0L;
    public float value;
    public float velocity = 0.0f;
    public float pendingPosition = Float.MAX_VALUE;
    public boolean endRequested = false;
    public boolean running = false;

    public SpringAnimator(Object target, Property<Object, Float> property, SpringForceModel spring) {
        this.target = target;
        this.property = property;
        this.spring = spring;
        // The animation starts from the property's value on the target, read once at construction.
        this.value = property.get(target);
    }

    public void setPropertyValue(float value) {
        property.set(target, value);
    }

    /**
     * The host of the calling thread, created on first use with the thread's Choreographer.
     */
    public static AnimationHost getAnimationHandler() {
        // Choreographer.getInstance() belongs to the calling thread and needs a Looper there, so
        // each thread gets its own host.
        AnimationHost host = (AnimationHost) AnimationHost.threadHost.get();
        if (host == null) {
            host = new AnimationHost(new AppTaskHelper(7, Choreographer.getInstance()));
            AnimationHost.threadHost.set(host);
        }
        return host;
    }
}
