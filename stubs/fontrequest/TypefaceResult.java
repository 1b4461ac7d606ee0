// Stand-in for core's font-request result (package-private in core): the typeface, and the result code (0 when loaded).
package fontrequest;

import android.graphics.Typeface;

public class TypefaceResult {

    public Typeface typeface;
    public int result;
}
