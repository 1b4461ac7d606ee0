// Stand-in for an injection provider (a javax.inject Provider): get() gives the instance it holds.
package inject;

import javax.inject.Provider;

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
