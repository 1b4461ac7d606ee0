// Stand-in for a Google Play services API client connection (not rebuilt).
package gmsapi;

import com.google.android.gms.common.b_2;

public class ClientConnection {

    public b_2 failure;

    public void reportFailure(b_2 result) {
        this.failure = result;
    }
}
