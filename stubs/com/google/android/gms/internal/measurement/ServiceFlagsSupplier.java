// Stand-in for a measurement flag-set supplier (not rebuilt): get() gives the flag set.
package com.google.android.gms.internal.measurement;

public final class ServiceFlagsSupplier {

    public static final ServiceFlagsSupplier INSTANCE = new ServiceFlagsSupplier();

    public Object get() {
        return this;
    }
}
