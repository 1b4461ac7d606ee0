// Stand-in for Crashlytics' session metadata writer reference (not rebuilt).
package support;

public class WriterRef {

    public Object store;
    public Object sessionId;
}
