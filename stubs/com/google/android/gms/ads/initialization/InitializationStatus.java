// Stand-in for the Mobile Ads SDK's initialization status (not rebuilt): no mediation adapters are present.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
