// Stand-in for a measurement flag (not rebuilt): FLAG, the one AppManager type 18 reads, reads as its default.
package com.google.android.gms.internal.measurement;

public final class Flag18 {

    public static final Flag18 FLAG = new Flag18(Boolean.FALSE);

    public final Object value;

    public Flag18(Object value) {
        this.value = value;
    }

    public Object read() {
        return value;
    }
}
