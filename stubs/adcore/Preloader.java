// Stand-in for the Mobile Ads SDK's ad preloader (not rebuilt): it keeps its format and preloads nothing.
package adcore;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;

public final class Preloader {

    public final Context context;
    public final AdFormat kind;

    public Preloader(Context context, AdFormat kind) {
        this.context = context;
        this.kind = kind;
    }
}
