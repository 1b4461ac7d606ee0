// Stand-in for the Mobile Ads SDK's flag store (not rebuilt): every flag reads as its default value.
package adcore;

import com.google.android.gms.internal.ads.pk;

public final class FlagStore {

    public Object read(pk flag) {
        return flag.defaultValue;
    }
}
