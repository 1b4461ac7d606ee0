// Stand-in for the data transport's priority codes (not rebuilt).
package priority;

public enum PriorityCodes {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    public static PriorityCodes fromValue(int value) {
        if (value < 0 || value >= values().length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return values()[value];
    }
}
