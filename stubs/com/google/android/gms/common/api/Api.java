// Stand-in for a Google Play services API (not rebuilt): only its client type is used.
package com.google.android.gms.common.api;

public final class Api {

    /** A Google Play services API client. */
    public interface Client {
    }
}
