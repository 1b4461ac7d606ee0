/*
 * Holds the string resource id whose text marks startup initializer entries in meta-data.
 */
package startup;

public abstract class StartupIds {
    public static final int androidx_startup = 2131886108;
}
