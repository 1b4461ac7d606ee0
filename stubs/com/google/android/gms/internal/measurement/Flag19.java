// Stand-in for a measurement flag (not rebuilt): FLAG, the one AppManager type 19 reads, reads as its default.
package com.google.android.gms.internal.measurement;

public final class Flag19 {

    public static final Flag19 FLAG = new Flag19(Boolean.FALSE);

    public final Object value;

    public Flag19(Object value) {
        this.value = value;
    }

    public Object read() {
        return value;
    }
}
