// Stand-in for Google Play services' connection result (not rebuilt).
package com.google.android.gms.common;

public final class ConnectionResult {
}
