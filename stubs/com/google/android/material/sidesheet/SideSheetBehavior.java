// Stand-in for Material's side sheet behavior (absent from material 1.4.0, not rebuilt).
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior {

    public static final int STATE_SETTLING = 2;

    /** The sheet state. */
    public int state;
    public ViewDragHelper viewDragHelper;

    /** Sets the state. */
    public void setStateInternal(int state) {
        this.state = state;
    }
}
