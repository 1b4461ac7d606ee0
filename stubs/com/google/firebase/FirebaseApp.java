// Stand-in for FirebaseApp (not rebuilt): the default app with its component registry, which holds the crash reporter.
package com.google.firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

public final class FirebaseApp {

    private static FirebaseApp instance;

    public final HashMap<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp() {
        components.put(FirebaseCrashlytics.class, new FirebaseCrashlytics());
    }

    public static synchronized FirebaseApp getInstance() {
        // Created on first call, unlike Firebase, which throws if the default app is
        // uninitialized.
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    public void ensureActive() {
    }
}
