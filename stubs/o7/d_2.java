// Stand-in for Crashlytics' workers (R8-named): c.v is the background executor.
package o7;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class d_2 {

    public final Worker c = new Worker();

    public static final class Worker {
        public final ExecutorService v = Executors.newSingleThreadExecutor();
    }
}
