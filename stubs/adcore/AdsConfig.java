// Stand-in for a Mobile Ads SDK configuration object (not rebuilt).
package adcore;

public final class AdsConfig {
}
