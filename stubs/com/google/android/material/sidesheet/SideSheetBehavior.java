// Stand-in for Material's side sheet behavior (absent from material 1.4.0; C, D, x are R8 names, not rebuilt).
package com.google.android.material.sidesheet;

import drag.DragHelper;

public class SideSheetBehavior {

    /** The sheet state; 2 is settling. */
    public int C;
    public DragHelper D;

    /** Sets the state. */
    public void x(int state) {
        C = state;
    }
}
