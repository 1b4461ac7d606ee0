// Stand-in for Firebase's lazy component value (not rebuilt): computed once, on first get().
package components;

import java.util.function.Supplier;

public final class LazyValue {

    private final Supplier<Object> supplier;
    private Object value;

    public LazyValue(Supplier<Object> supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        // A null result is computed again on the next get(), unlike Firebase's Lazy.
        if (value == null) {
            value = supplier.get();
        }
        return value;
    }
}
