// Stand-in for the measurement service's flags (not rebuilt): each flag reads as its default. FLAG_n is the one AppManager type n reads.
package com.google.android.gms.internal.measurement;

public final class ServiceFlag {

    public static final ServiceFlag FLAG_21 = new ServiceFlag("");
    public static final ServiceFlag FLAG_22 = new ServiceFlag(0L);
    public static final ServiceFlag FLAG_23 = new ServiceFlag(0L);
    public static final ServiceFlag FLAG_24 = new ServiceFlag("");
    public static final ServiceFlag FLAG_25 = new ServiceFlag(0L);
    public static final ServiceFlag FLAG_26 = new ServiceFlag(0L);
    public static final ServiceFlag FLAG_27 = new ServiceFlag(0L);
    public static final ServiceFlag FLAG_28 = new ServiceFlag(0L);
    public static final ServiceFlag FLAG_29 = new ServiceFlag(0L);

    public final Object value;

    public ServiceFlag(Object value) {
        this.value = value;
    }

    public Object read() {
        return value;
    }
}
