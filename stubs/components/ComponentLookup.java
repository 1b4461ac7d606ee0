// Stand-in for Firebase's component container (not rebuilt).
package components;

import java.util.Set;

public interface ComponentLookup {

    Set allOf(Class type);
}
