// Stand-in for a measurement flag set (not rebuilt; no member is called).
package com.google.android.gms.internal.measurement;

public final class j9 {
}
