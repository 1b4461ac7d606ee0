// Stand-in for the transport runtime's event priorities.
package h3;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
