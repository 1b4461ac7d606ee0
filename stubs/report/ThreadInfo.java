// Stand-in for a Crashlytics report thread (not rebuilt).
package report;

import java.util.List;

public final class ThreadInfo {

    public final String name;
    public final int importance;
    public final List frames;

    public ThreadInfo(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
