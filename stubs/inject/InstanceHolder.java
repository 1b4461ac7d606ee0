// Stand-in for an injection instance factory: get() gives the instance it holds.
package inject;

public class InstanceHolder {

    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }

    public Object get() {
        return instance;
    }
}
