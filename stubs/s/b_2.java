// Stand-in for Crashlytics' settings parser (R8-named): reads the cache expiry from the settings JSON.
package s;

import org.json.JSONObject;

public class b_2 {

    public Settings d(JSONObject json) {
        return new Settings(json.optLong("expires_at", 0L));
    }

    public static final class Settings {
        public final long c;

        public Settings(long expiresAt) {
            this.c = expiresAt;
        }
    }
}
