// Stand-in for Crashlytics' settings parser: reads the cache expiry from the settings JSON.
package crashlytics;

import org.json.JSONObject;

public class SettingsJsonParser {

    public Settings parseSettingsJson(JSONObject json) {
        return new Settings(json.optLong("expires_at", 0L));
    }

    public static final class Settings {
        public final long expiresAtMillis;

        public Settings(long expiresAt) {
            this.expiresAtMillis = expiresAt;
        }
    }
}
