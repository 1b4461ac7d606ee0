// Stand-in for Google Play services' base client (not rebuilt): only its connection-progress callback is used.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public abstract class BaseGmsClient {

    public interface ConnectionProgressReportCallbacks {

        void onReportServiceBinding(ConnectionResult result);
    }
}
