// Stand-in for CrashlyticsCore, the Crashlytics core (not rebuilt): keeps the custom keys, set on its background worker.
package com.google.firebase.crashlytics.internal.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashlyticsCore {

    public final Map<String, String> customKeys = new ConcurrentHashMap<>();
    public final Workers workers = new Workers();

    public static final class Workers {
        public final ExecutorService background = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "crash-reporter");
            thread.setDaemon(true);
            return thread;
        });
    }
}
