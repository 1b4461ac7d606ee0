// Stand-in for Play services' dynamite module loader (not rebuilt): only its module version policy types are used.
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule {

    /** The module version policy interface. */
    public interface VersionPolicy {

        SelectionResult selectModule(Context context, String moduleId, IVersions versions);

        /** The module version lookup. */
        interface IVersions {

            int getRemoteVersion(Context context, String moduleId, boolean forceStaging);

            int getLocalVersion(Context context, String moduleId);
        }

        /** A version-selection result: the local and remote versions, and the choice (1 remote, -1 local, 0 none). */
        class SelectionResult {

            public int localVersion;
            public int remoteVersion;
            public int selection;
        }
    }
}
