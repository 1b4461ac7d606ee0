// Stand-in for Material's carousel layout manager (absent from material 1.4.0, not rebuilt).
package com.google.android.material.carousel;

public class CarouselLayoutManager {

    /** Refreshes the keyline state; the stand-in lays out no carousel, so there is none. */
    public void refreshKeylineState() {
    }
}
