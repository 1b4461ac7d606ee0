// Stand-in for a Remote Config container (R8-named): configs b, template version f, rollouts g.
package p8;

import org.json.JSONArray;
import org.json.JSONObject;

public class c_2 {

    public JSONObject b = new JSONObject();
    public long f;
    public JSONArray g = new JSONArray();
}
