// Stand-in for a module version-selection result (not rebuilt): local version a, remote version b, choice c.
package com.google.android.gms.internal.ads;

public class h0_2 {

    public int a;
    public int b;
    public int c;
}
