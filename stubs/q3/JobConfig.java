// Stand-in for the transport scheduler's per-priority config (delta, max allowed delay, constraint flags).
package q3;

import java.util.Set;

public final class JobConfig {

    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public JobConfig(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
