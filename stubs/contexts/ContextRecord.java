// Stand-in for the data transport's transport context (not rebuilt).
package contexts;

import priority.PriorityCodes;

public final class ContextRecord {

    public final String backendName;
    public final PriorityCodes priority;
    public final byte[] extras;

    public ContextRecord(String backendName, PriorityCodes priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static ContextRecordBuilder builder() {
        return new ContextRecordBuilder();
    }
}
