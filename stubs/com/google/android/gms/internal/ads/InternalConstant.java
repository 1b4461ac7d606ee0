// Stand-in for a Mobile Ads SDK internal constant holder (not rebuilt).
package com.google.android.gms.internal.ads;

public final class InternalConstant {

    public static final InternalConstant INSTANCE = new InternalConstant();
}
