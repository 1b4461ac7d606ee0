// Stand-in for the Mobile Ads SDK's settings holder (not rebuilt): its flags read as their defaults.
package app.ads2;

import adcore.FlagStore;

public final class AdsSettings {

    public static final AdsSettings INSTANCE = new AdsSettings();

    public final FlagStore flags = new FlagStore();
}
