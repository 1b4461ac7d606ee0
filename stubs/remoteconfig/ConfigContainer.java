// Stand-in for a Remote Config container: its configs, template version and rollout metadata.
package remoteconfig;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigContainer {

    public JSONObject configs = new JSONObject();
    public long templateVersionNumber;
    public JSONArray rolloutMetadata = new JSONArray();
}
