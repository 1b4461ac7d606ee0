// Stand-in for the transport scheduler config: a clock and one JobConfig per priority.
package q3;

import java.util.HashMap;

import q5.FlagBuilder;

public final class JobScheduler {

    public final FlagBuilder clock;
    public final HashMap configs;

    public JobScheduler(FlagBuilder clock, HashMap configs) {
        this.clock = clock;
        this.configs = configs;
    }
}
