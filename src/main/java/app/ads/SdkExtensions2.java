/*
 * Thin static wrappers over platform APIs added in Android R and later, covering SDK extension
 * levels, media route discovery preferences and window inset animations.
 */
package app.ads;

import android.media.RouteDiscoveryPreference;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import com.google.android.gms.internal.ads.StringList;

public abstract class SdkExtensions2 {
    public static void buildRouteDiscovery(RouteDiscoveryPreference.Builder builder) {
        // The built preference is discarded; only the build call itself runs.
        builder.build();
    }

    /**
     * Returns the SDK extension level reported for the R (30) extension.
     */
    public static int getExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    /**
     * The same query as the R version, for the UPSIDE_DOWN_CAKE (34) extension.
     */
    public static int getExtensionVersion34() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.UPSIDE_DOWN_CAKE);
    }

    public static RouteDiscoveryPreference.Builder newRouteDiscoveryBuilder(StringList preferredFeatures) {
        // The false argument turns off active scanning.
        return new RouteDiscoveryPreference.Builder(preferredFeatures, false);
    }

    public static void noOp() {
    }

    public static WindowInsetsAnimation newWindowInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
