// Stand-in for Firebase Installations' component registrar (not rebuilt).
package com.google.firebase.installations;

import components.ComponentLookup;

public final class FirebaseInstallationsRegistrar {

    public static Object a(ComponentLookup lookup) {
        return new FirebaseInstallationsRegistrar();
    }
}
