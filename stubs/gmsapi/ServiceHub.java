// Stand-in for the Google Play services API manager (not rebuilt): its handler and its connections by client key.
package gmsapi;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class ServiceHub {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Map<ClientKey, ClientConnection> connections = new HashMap<>();
}
