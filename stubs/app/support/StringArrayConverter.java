// Stands in for the Facebook SDK's CameraEffectJSONUtility setter for String[]: a JSON array of the
// strings.
package app.support;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StringArrayConverter implements JsonValuePutter {
    @Override
    public void putValue(JSONObject json, String key, Object value) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (String s : (String[]) value) {
            jsonArray.put(s);
        }
        json.put(key, jsonArray);
    }
}
