// Stand-in for Crashlytics' custom keys map (not rebuilt).
package crash;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class KeysMap {

    private final Map<String, String> keys = new HashMap<>();

    public synchronized Map<String, String> getKeys() {
        return Collections.unmodifiableMap(new HashMap<>(keys));
    }
}
