// Stand-in for the Mobile Ads SDK's remote mediation listener (not rebuilt): c() is "closed", i() is "opened".
package com.google.android.gms.internal.ads;

public interface er {

    void c();

    void i();
}
