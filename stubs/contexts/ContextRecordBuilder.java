// Stand-in for the data transport's transport-context builder (not rebuilt).
package contexts;

import priority.PriorityCodes;

public final class ContextRecordBuilder {

    public String backendName;
    public PriorityCodes priority = PriorityCodes.DEFAULT;
    public byte[] extras;

    public void setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
    }

    /**
     * This builds even with no backend name set; the transport's builder throws instead.
     */
    public ContextRecord build() {
        return new ContextRecord(backendName, priority, extras);
    }
}
