// Stand-in for the Mobile Ads SDK's mediation adapter creator (not rebuilt): creates no adapters.
package com.google.android.gms.internal.ads;

public final class AdapterCreator {
}
