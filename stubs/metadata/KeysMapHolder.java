// Stand-in for Crashlytics' user-metadata key holder (not rebuilt).
package metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class KeysMapHolder {

    public final Object pendingWrite = new AtomicReference<Object>();
    public final Object keysRef;
    public final Object writerRef;
    public final boolean isInternal;

    public KeysMapHolder(Object keysMap, Object writerRef, boolean isInternal) {
        this.keysRef = new AtomicMarkableReference<Object>(keysMap, false);
        this.writerRef = writerRef;
        this.isInternal = isInternal;
    }
}
