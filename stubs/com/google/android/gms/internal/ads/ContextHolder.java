// Stand-in for a Mobile Ads SDK internal object built from a context (not rebuilt).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ContextHolder {

    public final Context context;
    public final int kind;

    public ContextHolder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
