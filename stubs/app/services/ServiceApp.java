// Stand-in for FirebaseApp (not rebuilt): the default app with its component registry, which holds the crash reporter.
package app.services;

import app.crash.CrashReporter;

import java.util.HashMap;

public final class ServiceApp {

    private static ServiceApp instance;

    public final HashMap<Class<?>, Object> components = new HashMap<>();

    private ServiceApp() {
        components.put(CrashReporter.class, new CrashReporter());
    }

    public static synchronized ServiceApp getInstance() {
        if (instance == null) {
            instance = new ServiceApp();
        }
        return instance;
    }

    public void ensureActive() {
    }
}
