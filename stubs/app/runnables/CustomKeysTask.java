// Stand-in for the Crashlytics background task that stores custom keys (not rebuilt).
package app.runnables;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.util.HashMap;

public final class CustomKeysTask implements Runnable {

    public final CrashlyticsCore core;
    public final int kind;
    public final HashMap<String, String> keys;

    public CustomKeysTask(CrashlyticsCore core, int kind, HashMap<String, String> keys) {
        this.core = core;
        this.kind = kind;
        this.keys = keys;
    }

    @Override
    public void run() {
        core.customKeys.putAll(keys);
    }
}
