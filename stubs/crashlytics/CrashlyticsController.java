// Stand-in for the Crashlytics controller (not rebuilt): the stores and sources AppTaskHelper reaches.
package crashlytics;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FilenameFilter;
import java.util.concurrent.Executor;

public class CrashlyticsController {

    public static final FilenameFilter APP_EXCEPTION_MARKER_FILTER = (dir, name) -> name.startsWith(".ae");

    public final FileStore fileStore = new FileStore();
    public final ReportingCoordinator reportingCoordinator = new ReportingCoordinator();
    public final TaskCompletionSource unsentReportsHandled = new TaskCompletionSource();
    public final DataCollectionArbiter dataCollectionArbiter = new DataCollectionArbiter();
    public final Worker backgroundWorker = new Worker();

    public static final class FileStore {
        public File filesDir;
    }

    public static final class ReportingCoordinator {
        public ReportPersistence reportPersistence;
    }

    public static final class DataCollectionArbiter {
        public TaskCompletionSource dataCollectionExplicitlyApproved;
    }

    public static final class Worker {
        /**
         * Tasks run at once on the caller, unlike Crashlytics' background worker, which queues
         * them on its own thread.
         */
        public Executor executor = Runnable::run;
    }
}
