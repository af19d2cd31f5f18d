// Stands in for the Facebook SDK's CameraEffectJSONUtility.Setter (its JSON half) under the name
// ArgumentsJson uses.
package app.support;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonValuePutter {
    void putValue(JSONObject json, String key, Object value) throws JSONException;
}
