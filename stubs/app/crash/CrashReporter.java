// Stand-in for FirebaseCrashlytics (not rebuilt): the public face of the crash reporter core.
package app.crash;

import app.reporting.ReportCore;

public final class CrashReporter {

    public final ReportCore core = new ReportCore();
}
