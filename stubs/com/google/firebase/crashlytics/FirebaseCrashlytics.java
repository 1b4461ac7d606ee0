// Stand-in for FirebaseCrashlytics (not rebuilt): the public face of the crash reporter core.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class FirebaseCrashlytics {

    public final CrashlyticsCore core = new CrashlyticsCore();
}
