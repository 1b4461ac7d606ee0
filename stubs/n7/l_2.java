// Stand-in for the Crashlytics controller (R8-named; not rebuilt): the stores and sources AppTaskHelper reaches.
package n7;

import java.io.FilenameFilter;
import java.util.concurrent.Executor;

public class l_2 {

    public static final FilenameFilter r = (dir, name) -> name.startsWith(".ae");

    public final Store g_2 = new Store();
    public final Store m = new Store();
    public final com.google.android.gms.tasks.TaskCompletionSource q = new com.google.android.gms.tasks.TaskCompletionSource();
    public final Store b = new Store();
    public final Workers e = new Workers();

    public static final class Store {
        public Object x;
        public Object w;
        public Object e;
    }

    public static final class Workers {
        public Executor a = Runnable::run;
    }
}
