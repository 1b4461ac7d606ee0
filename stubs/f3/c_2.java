// Stand-in for the Tasks factory (R8-named): f() gives a finished task with the value.
package f3;

public final class c_2 {

    public static u5.o_2 f(Object value) {
        return new u5.o_2(value);
    }
}
