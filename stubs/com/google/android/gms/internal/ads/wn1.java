// Stand-in for a Mobile Ads SDK string helper (not rebuilt).
package com.google.android.gms.internal.ads;

public final class wn1 {

    public static String i(int value, String suffix) {
        return value + suffix;
    }

    public static String n(String prefix, StringBuilder rest) {
        return prefix + rest;
    }
}
