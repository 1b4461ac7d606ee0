// Stand-in for Crashlytics' workers: worker.executor is the background executor.
package crashlytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CrashlyticsWorkers {

    public final Worker worker = new Worker();

    public static final class Worker {
        public final ExecutorService executor = Executors.newSingleThreadExecutor();
    }
}
