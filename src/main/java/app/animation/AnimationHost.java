/*
 * Bundles shared animation state in public fields: a duration scale that ScaleChangeListener
 * overwrites through a Holder, a map of delayed start times, a callback list with a dirty flag,
 * and two task objects built with a reference back to this host.
 */
package app.animation;

import app.ads.TaskRunner;

import androidx.collection.SimpleArrayMap;

import app.common.Holder;

import app.helpers.AppTaskHelper;

import app.tasks.SwitchTask;

import java.util.ArrayList;

public final class AnimationHost {
    public static final ThreadLocal threadHost = new ThreadLocal<>();
    public float durationScale = 1.0f;
    public final AppTaskHelper provider;
    public final SimpleArrayMap delayedStartTimes = new SimpleArrayMap(0);
    public final ArrayList callbacks = new ArrayList<>();
    public Holder scaleListenerHolder;
    /**
     * Field initializers run before the constructor body, so both tasks receive this host while
     * provider is still null.
     */
    public final SwitchTask frameHook = new SwitchTask(8, this);
    public final TaskRunner frameRunnable = new TaskRunner(9, this);
    public boolean listDirty = false;

    public AnimationHost(AppTaskHelper provider) {
        this.provider = provider;
    }
}
