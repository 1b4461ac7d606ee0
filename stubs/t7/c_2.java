// Stand-in for Crashlytics' file-store helper (R8-named): a file array as a list, none for null.
package t7;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class c_2 {

    public static List<File> e(File[] files) {
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }
}
