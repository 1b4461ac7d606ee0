// Stand-in for Crashlytics' report store (R8-named): its folders, and deleting a list of files.
package t7;

import java.io.File;
import java.util.List;

public class a_2 {

    public final Folders b = new Folders();

    public static final class Folders {
        public Object z;
        public Object A;
        public Object B;
    }

    public static void a(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }
}
