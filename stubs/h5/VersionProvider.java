// Stand-in for Play services' module version lookup (not rebuilt).
package h5;

import android.content.Context;

public interface VersionProvider {

    int queryVersion(Context context, String moduleId, boolean remote);

    int queryLocalVersion(Context context, String moduleId);
}
