// Stand-in for emoji2's metadata-loader callback under its R8 name (not rebuilt): h() is "loaded", g() is "failed".
package com.google.android.gms.internal.measurement;

import emoji.MetadataRepo;

public abstract class y3_2 {

    public void h(MetadataRepo repo) {
    }

    public void g(Throwable error) {
    }
}
