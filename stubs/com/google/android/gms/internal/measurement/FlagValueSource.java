// Stand-in for the measurement flag supplier interface.
package com.google.android.gms.internal.measurement;

public interface FlagValueSource {

    Object getFlagValue();
}
