// Stand-in for a Google Play services API key (not rebuilt).
package com.google.android.gms.common.api.internal;

public final class ApiKey {
}
