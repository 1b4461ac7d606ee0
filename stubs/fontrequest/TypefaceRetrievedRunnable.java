// Stand-in for core's posted font-loaded runnable (not public in core): hands the typeface to the listener.
package fontrequest;

import android.graphics.Typeface;

public class TypefaceRetrievedRunnable implements Runnable {

    public final library.ValueListener listener;
    public final int kind;
    public final Typeface typeface;

    public TypefaceRetrievedRunnable(library.ValueListener listener, int kind, Typeface typeface) {
        this.listener = listener;
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        listener.onValue(typeface);
    }
}
