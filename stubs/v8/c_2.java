// Stand-in for an injection provider (R8-named): get() gives the instance it holds.
package v8;

public class c_2 implements b_2 {

    public final Object instance;

    public c_2(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
