// Stand-in for Remote Config's rollouts state: the set of rollout assignments.
package remoteconfig;

import java.util.Set;

public class RolloutsState {

    public final Set<?> rolloutAssignments;

    public RolloutsState(Set<?> rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }
}
