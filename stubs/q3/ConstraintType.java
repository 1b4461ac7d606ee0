// Stand-in for the transport scheduler's job constraint flags.
package q3;

public enum ConstraintType {
    DEVICE_IDLE
}
