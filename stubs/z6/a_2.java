// Stand-in for a posted font-loaded runnable (R8-named): hands the typeface to the listener.
package z6;

import android.graphics.Typeface;

public class a_2 implements Runnable {

    public final k2.j_2 listener;
    public final int kind;
    public final Typeface typeface;

    public a_2(k2.j_2 listener, int kind, Typeface typeface) {
        this.listener = listener;
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        listener.q(typeface);
    }
}
