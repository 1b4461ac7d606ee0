// Stand-in for a Crashlytics rollout-assignment builder (not rebuilt): build() needs every property.
package report;

public final class RolloutAssignmentBuilder {

    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public int setFlags;
    public RolloutVariant rolloutVariant;

    public RolloutAssignmentBuilder build() {
        StringBuilder missing = new StringBuilder();
        if (rolloutVariant == null) {
            missing.append(" rolloutVariant");
        }
        if (parameterKey == null) {
            missing.append(" parameterKey");
        }
        if (parameterValue == null) {
            missing.append(" parameterValue");
        }
        if ((setFlags & 1) == 0) {
            missing.append(" templateVersion");
        }
        if (missing.length() > 0) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // Returns this builder itself; the Crashlytics builder's build() returns a new immutable
        // assignment instead.
        return this;
    }
}
