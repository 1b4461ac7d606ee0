// Stand-in for an injection provider (R8-named): get() gives the instance it holds.
package y8;

public class a_2 {

    public final Object instance;

    public a_2(Object instance) {
        this.instance = instance;
    }

    public Object get() {
        return instance;
    }
}
