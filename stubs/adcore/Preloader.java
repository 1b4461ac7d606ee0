// Stand-in for the Mobile Ads SDK's ad preloader (not rebuilt): it keeps its format and preloads nothing.
package adcore;

import android.content.Context;

import adsdk.AdKind;

public final class Preloader {

    public final Context context;
    public final AdKind kind;

    public Preloader(Context context, AdKind kind) {
        this.context = context;
        this.kind = kind;
    }
}
