// Stand-in for emoji2's editable factory (R8-named; not rebuilt): makes plain editable text.
package app.helpers;

import android.text.Editable;
import android.text.SpannableStringBuilder;

public class b_2 extends Editable.Factory {

    public static final Object a = new Object();
    public static volatile b_2 b;
    public static Class<?> c;

    @Override
    public Editable newEditable(CharSequence source) {
        return new SpannableStringBuilder(source);
    }
}
