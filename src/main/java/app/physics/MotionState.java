package app.physics;

/**
 * Value and velocity of a moving spring after one time step.
 */
public final class MotionState {
    /**
     * kind is fixed at construction; value and velocity change each step.
     */
    public final int kind;
    public float value;
    public float velocity;

    public MotionState(int kind) {
        this.kind = kind;
    }
}
