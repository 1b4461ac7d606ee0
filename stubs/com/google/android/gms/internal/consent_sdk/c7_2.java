// Stand-in for the consent SDK's consent-information provider (not rebuilt).
package com.google.android.gms.internal.consent_sdk;

public final class c7_2 {

    private final a3_2 info;

    public c7_2(a3_2 info) {
        this.info = info;
    }

    public Object b() {
        return info;
    }
}
