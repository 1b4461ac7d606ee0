// Stand-in for the rollout-assignment builder (R8-named): a() builds from the fields set.
package s8;

public class b_2 {

    public String a;
    public String b;
    public String c;
    public String d;
    public long e;
    public int f;

    public Assignment a() {
        return new Assignment(a, b, c, d, e);
    }

    public static final class Assignment {
        public final String rolloutId;
        public final String variantId;
        public final String parameterKey;
        public final String parameterValue;
        public final long templateVersion;

        Assignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
            this.rolloutId = rolloutId;
            this.variantId = variantId;
            this.parameterKey = parameterKey;
            this.parameterValue = parameterValue;
            this.templateVersion = templateVersion;
        }
    }
}
