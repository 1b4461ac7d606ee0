// Stand-in for an injection provider: get() gives the instance it holds.
package inject;

public class InstanceProvider implements Provider {

    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
