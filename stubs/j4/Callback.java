// Stand-in for Play services' module version policy interface (not rebuilt).
package j4;

import android.content.Context;

import h5.VersionProvider;

public interface Callback {

    com.google.android.gms.internal.ads.h0_2 resolveLoadResult(Context context, String moduleId, VersionProvider versions);
}
