// Stand-in for emoji2's font-request metadata loader (R8 name, not rebuilt).
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat.FontInfo;

import com.google.android.gms.internal.measurement.y3_2;

public final class u_2 {

    public final Object d = new Object();
    public y3_2 h;
    public final Context a_3;
    public final FontInfo font;

    public u_2(Context context, FontInfo font) {
        this.a_3 = context;
        this.font = font;
    }

    /** The fetched font. */
    public FontInfo d() {
        return font;
    }

    /** Ends the load: the callback is dropped. */
    public void b() {
        synchronized (d) {
            h = null;
        }
    }
}
