// Stand-in for the Mobile Ads SDK's executors (not rebuilt).
package adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {

    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public static final Executor workerExecutor = Executors.newSingleThreadExecutor();
}
