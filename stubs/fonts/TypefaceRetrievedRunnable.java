// Stand-in for core's posted font-loaded runnable (not public in core): hands the typeface to the listener.
package fonts;

import android.graphics.Typeface;

public class TypefaceRetrievedRunnable implements Runnable {

    public final k2.j_2 listener;
    public final int kind;
    public final Typeface typeface;

    public TypefaceRetrievedRunnable(k2.j_2 listener, int kind, Typeface typeface) {
        this.listener = listener;
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        listener.q(typeface);
    }
}
