// Stand-in for a Google Play services API client connection (not rebuilt).
package gmsapi;

import com.google.android.gms.common.ConnectionResult;

public class ClientConnection {

    public ConnectionResult failure;

    public void reportFailure(ConnectionResult result) {
        this.failure = result;
    }
}
