// Stand-in for Remote Config's rollout-assignment builder: build() builds from the fields set.
package remoteconfig;

public class RolloutAssignmentBuilder {

    public String rolloutId;
    public String variantId;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    /** Bit 1 is set once the template version is set. */
    public int setBits;

    public RolloutAssignment build() {
        // Builds even when fields are unset or bit 1 of setBits is clear; the library's AutoValue
        // builder throws on missing properties instead.
        return new RolloutAssignment(rolloutId, variantId, parameterKey, parameterValue, templateVersion);
    }

    public static final class RolloutAssignment {
        public final String rolloutId;
        public final String variantId;
        public final String parameterKey;
        public final String parameterValue;
        public final long templateVersion;

        RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
            this.rolloutId = rolloutId;
            this.variantId = variantId;
            this.parameterKey = parameterKey;
            this.parameterValue = parameterValue;
            this.templateVersion = templateVersion;
        }
    }
}
