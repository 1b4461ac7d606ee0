// Stand-in for the Google Play services API manager (not rebuilt): its handler and its connections by API key.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import gmsapi.ClientConnection;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiManager {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Map<ApiKey, ClientConnection> connections = new HashMap<>();
}
