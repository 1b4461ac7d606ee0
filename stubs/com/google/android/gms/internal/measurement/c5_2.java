// Stand-in for an R8-named library helper (not rebuilt): u() is emoji2's metadata-list reader, which keeps the font's metadata buffer.
package com.google.android.gms.internal.measurement;

import java.nio.ByteBuffer;

public final class c5_2 {

    public static Object u(ByteBuffer buffer) {
        return buffer.asReadOnlyBuffer();
    }
}
