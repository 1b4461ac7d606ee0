/*
 * A String ArrayAdapter over a fixed array that adds nothing beyond the base constructor.
 */
package com.renbefen.punjsurah.psutils;

import android.content.Context;
import android.widget.ArrayAdapter;

public class SpinAdapter extends ArrayAdapter<String> {
    public SpinAdapter(Context context, int tvResId, String[] objects) {
        super(context, tvResId, objects);
    }
}
