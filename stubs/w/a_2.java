// Stand-in for a string helper (R8-named): joins its two parts.
package w;

public final class a_2 {

    public static String b(String first, String second) {
        return first + second;
    }
}
