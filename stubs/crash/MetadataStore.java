// Stand-in for Crashlytics' metadata file store (not rebuilt): keeps the last keys written per session.
package crash;

import java.util.HashMap;
import java.util.Map;

public class MetadataStore {

    public final Map<String, Map> written = new HashMap<>();

    public void writeKeyData(String sessionId, Map keys, boolean internal) {
        written.put(sessionId, keys);
    }
}
