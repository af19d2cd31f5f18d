// Stands in for the Facebook SDK's CameraEffectJSONUtility.Setter under the name its copied setters
// implement; they name the one method putValue or put, so each form hands on to the other.
package app.support;

import org.json.JSONException;
import org.json.JSONObject;

public interface ArgumentConverter extends JsonValuePutter {
    @Override
    default void putValue(JSONObject json, String key, Object value) throws JSONException {
        put(json, key, value);
    }

    default void put(JSONObject json, String key, Object value) throws JSONException {
        putValue(json, key, value);
    }
}
