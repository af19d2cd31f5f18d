/*
 * Argument converter that refuses JSON arrays. It checks that json and key are non-null, then
 * always throws IllegalArgumentException, and the value is ignored.
 */
package app.support;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class UnsupportedArrayPutter implements ArgumentConverter {
    @Override
    public void put(JSONObject json, String key, Object value) throws JSONException {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(key, "key");
        throw new IllegalArgumentException("JSONArray's are not supported in bundles.");
    }
}
