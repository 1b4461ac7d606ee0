// Stand-in for a Crashlytics settings-fetch task (not rebuilt): there is no settings server, so it fetches nothing.
package crashlytics;

import java.util.concurrent.Callable;

public class SettingsFetchTask implements Callable<Object> {

    public final int kind;
    public final Object owner;

    public SettingsFetchTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object call() {
        return null;
    }
}
