// Stand-in for Firebase Installations' component registrar (not rebuilt).
package com.google.firebase.installations;

import components.ComponentLookup;

public final class FirebaseInstallationsRegistrar {

    public static Object create(ComponentLookup lookup) {
        return new FirebaseInstallationsRegistrar();
    }
}
