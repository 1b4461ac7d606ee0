// Stand-in for the rollouts state (R8-named): the set of rollout assignments.
package s8;

import java.util.Set;

public class d_2 {

    public final Set<?> rollouts;

    public d_2(Set<?> rollouts) {
        this.rollouts = rollouts;
    }
}
