// Stand-in for Crashlytics' report store: its folders, and deleting a list of files.
package crashlytics;

import java.io.File;
import java.util.List;

public class ReportPersistence {

    public final ReportFolders folders = new ReportFolders();

    public static final class ReportFolders {
        public File reports;
        public File priorityReports;
        public File nativeReports;
    }

    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }
}
