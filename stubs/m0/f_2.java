// Stand-in for the font loader's result (R8-named): the typeface a, and status b (0 when loaded).
package m0;

import android.graphics.Typeface;

public class f_2 {

    public Typeface a;
    public int b;
}
