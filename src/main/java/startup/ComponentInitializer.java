/*
 * Runs app startup initializers listed as manifest meta-data. discover collects the classes whose
 * meta-data value equals the startup marker string, then initialize builds each one after its
 * dependencies, depth first. Results are cached per class in components, so each initializer's
 * create runs at most once for the shared instance. getInstance keeps one instance, built from the
 * application context of the first context passed in.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ComponentInitializer {
    /**
     * volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    public static volatile ComponentInitializer instance;
    public static final Object LOCK = new Object();
    public final Context appContext;
    /**
     * Maps each initializer class to the object its create returned; filled only by initialize.
     */
    public final HashMap components = new HashMap();
    /**
     * Accumulates across discover calls, so a second call walks earlier entries too, which are
     * then cache hits.
     */
    public final HashSet discovered = new HashSet();

    public ComponentInitializer(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static ComponentInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    // Once the instance exists, later calls ignore their context argument.
                    instance = new ComponentInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * A null bundle does nothing. Classes that do not implement Initializer are skipped. A key
     * naming a missing class aborts the whole pass with a StartupException.
     */
    public final void discover(Bundle bundle) {
        // Keys whose values differ from this marker, or are not strings, are ignored.
        String marker = this.appContext.getString(StartupIds.androidx_startup);
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet();
                // Meta-data keys whose value is the startup marker are initializer class names.
                for (String key : bundle.keySet()) {
                    HashSet discoveredSet = this.discovered;
                    if (marker.equals(bundle.getString(key, null))) {
                        Class<?> cls = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            discoveredSet.add(cls);
                        }
                    }
                }
                // One initializing set serves the whole pass; it is empty between top-level calls
                // because each successful build removes its class.
                Iterator it = this.discovered.iterator();
                while (it.hasNext()) {
                    initialize((Class) it.next(), initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * initializing holds the classes being built on the current call chain. Meeting one of them
     * again means a dependency cycle. Synchronized, so two threads never build the same component
     * or write the map at once.
     */
    public final synchronized Object initialize(Class cls, HashSet initializing) {
        Object component;
        HashMap map = this.components;
        boolean tracing = androidx.tracing.Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(cls.getSimpleName());
            }
            // Example: if A lists B and B lists A, initialize(A) adds A, recurses into B, adds B,
            // recurses into A and finds it here; the IllegalStateException is then wrapped in
            // StartupException by B's and A's catch blocks.
            if (initializing.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
            }
            if (map.containsKey(cls)) {
                component = map.get(cls);
            } else {
                initializing.add(cls);
                try {
                    // Needs a no-argument constructor; reflection failures are wrapped in
                    // StartupException below.
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor(null).newInstance(null);
                    List<Class<? extends Initializer<?>>> listDependencies = initializer.dependencies();
                    if (!listDependencies.isEmpty()) {
                        Iterator<Class<? extends Initializer<?>>> it = listDependencies.iterator();
                        while (it.hasNext()) {
                            Class dependency = (Class) it.next();
                            // Already built dependencies are skipped. The recursive call takes the
                            // same monitor again, which Java allows because synchronized locks are
                            // reentrant.
                            if (!map.containsKey(dependency)) {
                                initialize(dependency, initializing);
                            }
                        }
                    }
                    // create runs only after each listed dependency is built and cached.
                    component = initializer.create(this.appContext);
                    initializing.remove(cls);
                    // Once cached, a later request for cls returns this object without building it
                    // again.
                    map.put(cls, component);
                } catch (Throwable throwable) {
                    // Any failure, including a nested cycle error, is wrapped, so nested failures
                    // arrive wrapped once per level.
                    throw new StartupException(throwable);
                }
            }
            return component;
        } finally {
            Trace.endSection();
        }
    }
}
