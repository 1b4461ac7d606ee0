package app.tasks;

/**
 * The frame hook of an animation host: it keeps the host whose animations a frame advances.
 */
public final class SwitchTask {
    public final int kind;
    /**
     * The host whose animations each frame advances, set once here.
     */
    public final Object handler;

    public SwitchTask(int kind, Object handler) {
        this.kind = kind;
        this.handler = handler;
    }
}
