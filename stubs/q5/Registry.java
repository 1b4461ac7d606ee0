// Stand-in for the measurement flag registry: the list of registered flags.
package q5;

import java.util.ArrayList;
import java.util.List;

public final class Registry {

    public static final List ENTRIES = new ArrayList();
}
