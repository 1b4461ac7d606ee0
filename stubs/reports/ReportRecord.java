// Stand-in for a Crashlytics report with its session file (not rebuilt).
package reports;

import java.io.File;

public final class ReportRecord {

    public final String reportId;
    public final File file;

    public ReportRecord(String reportId, File file) {
        this.reportId = reportId;
        this.file = file;
    }
}
