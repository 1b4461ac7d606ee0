// Stand-in for a Mobile Ads SDK internal constant holder (not rebuilt).
package com.google.android.gms.internal.ads;

public final class au1 {

    public static final au1 C = new au1();
}
