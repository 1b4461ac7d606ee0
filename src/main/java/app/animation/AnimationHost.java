package app.animation;

import app.ads.TaskRunner;

import app.collection.ArrayStore;

import app.common.Holder;

import app.helpers.AppTaskHelper;

import app.tasks.SwitchTask;

import java.util.ArrayList;

public final class AnimationHost {
    /**
     * Holds one host per thread.
     */
    public static final ThreadLocal threadHost = new ThreadLocal<>();
    /**
     * Mirrors the animator duration scale. It stays 1.0 until a ScaleChangeListener reports a
     * change.
     */
    public float scale = 1.0f;
    public final AppTaskHelper config;
    public final ArrayStore dataMap = new ArrayStore(0);
    public final ArrayList callbacks = new ArrayList<>();
    public Holder target;
    public final SwitchTask startAction = new SwitchTask(8, this);
    public final TaskRunner updateAction = new TaskRunner(9, this);
    public boolean running = false;

    public AnimationHost(AppTaskHelper config) {
        this.config = config;
    }
}
