// Stand-in for a measurement flag (not rebuilt): FLAG, the one AppManager type 20 reads, reads as its default.
package com.google.android.gms.internal.measurement;

public final class Flag20 {

    public static final Flag20 FLAG = new Flag20(Boolean.FALSE);

    public final Object value;

    public Flag20(Object value) {
        this.value = value;
    }

    public Object read() {
        return value;
    }
}
