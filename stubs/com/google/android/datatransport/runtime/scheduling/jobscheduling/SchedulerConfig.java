// Stand-in for the transport scheduler config (not rebuilt): a clock and one ConfigValue (delta, max allowed delay, flags) per priority.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.HashMap;
import java.util.Set;

import transportruntime.TransportClock;

public final class SchedulerConfig {

    public final TransportClock clock;
    public final HashMap configs;

    public SchedulerConfig(TransportClock clock, HashMap configs) {
        this.clock = clock;
        this.configs = configs;
    }

    /** The scheduler's config for one priority. */
    public static final class ConfigValue {

        public final long delta;
        public final long maxAllowedDelay;
        public final Set flags;

        public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
            this.delta = delta;
            this.maxAllowedDelay = maxAllowedDelay;
            this.flags = flags;
        }
    }

    /** The job constraint flags. */
    public enum Flag {
        DEVICE_IDLE
    }
}
