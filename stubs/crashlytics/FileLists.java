// Stand-in for Crashlytics' file-store helper: a file array as a list, none for null.
package crashlytics;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FileLists {

    public static List<File> safeArrayToList(File[] files) {
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }
}
