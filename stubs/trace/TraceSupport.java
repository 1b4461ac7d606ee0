// Stand-in for the trace compat holder (not rebuilt).
package trace;

public final class TraceSupport {

    public static int tag;
}
