package app.common;

/**
 * Holds the animation host whose duration scale a listener updates, and that registered listener.
 */
public final class Holder {
    /**
     * Both fields stay null until someone sets them; nothing here checks their types.
     */
    public Object value;
    public Object listener;
}
