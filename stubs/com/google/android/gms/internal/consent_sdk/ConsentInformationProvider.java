// Stand-in for the consent SDK's consent-information provider (not rebuilt).
package com.google.android.gms.internal.consent_sdk;

public final class ConsentInformationProvider {

    private final ConsentInformationImpl info;

    public ConsentInformationProvider(ConsentInformationImpl info) {
        this.info = info;
    }

    public Object get() {
        return info;
    }
}
