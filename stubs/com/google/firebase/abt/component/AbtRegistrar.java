// Stand-in for Firebase A/B Testing's component registrar (not rebuilt).
package com.google.firebase.abt.component;

import components.ComponentLookup;

public final class AbtRegistrar {

    public static Object create(ComponentLookup lookup) {
        return new AbtRegistrar();
    }
}
