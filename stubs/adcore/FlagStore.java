// Stand-in for the Mobile Ads SDK's flag store (not rebuilt): every flag reads as its default value.
package adcore;

import com.google.android.gms.internal.ads.FlagKey;

public final class FlagStore {

    public Object read(FlagKey flag) {
        return flag.defaultValue;
    }
}
