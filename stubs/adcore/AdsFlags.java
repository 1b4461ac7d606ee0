// Stand-in for the Mobile Ads SDK's flag holder (not rebuilt).
package adcore;

public final class AdsFlags {

    public static final AdsFlags instance = new AdsFlags();

    public final FlagStore flagStore = new FlagStore();
}
