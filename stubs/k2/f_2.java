// Stand-in for a Crashlytics settings-fetch task (R8-named; not rebuilt): there is no settings server, so it fetches nothing.
package k2;

import java.util.concurrent.Callable;

public class f_2 implements Callable<Object> {

    public final int kind;
    public final Object owner;

    public f_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object call() {
        return null;
    }
}
