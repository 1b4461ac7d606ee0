// Stand-in for Crashlytics' cached-settings file: settingsFile is the cache file.
package crashlytics;

import java.io.File;

public class CachedSettingsIo {

    public File settingsFile;
}
