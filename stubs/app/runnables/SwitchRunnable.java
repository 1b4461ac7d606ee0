// Stand-in for the Crashlytics background task that stores custom keys (not rebuilt).
package app.runnables;

import app.reporting.ReportCore;

import java.util.HashMap;

public final class SwitchRunnable implements Runnable {

    public final ReportCore core;
    public final int kind;
    public final HashMap<String, String> keys;

    public SwitchRunnable(ReportCore core, int kind, HashMap<String, String> keys) {
        this.core = core;
        this.kind = kind;
        this.keys = keys;
    }

    @Override
    public void run() {
        core.customKeys.putAll(keys);
    }
}
