// Stand-in for Play services' Preconditions (R8-named): a null argument throws.
package a5;

public final class b0_2 {

    public static Object h(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
