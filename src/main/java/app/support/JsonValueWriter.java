/*
 * ArgumentConverter that writes a value into a JSONObject under the given key, replacing any
 * earlier value for that key.
 */
package app.support;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class JsonValueWriter implements ArgumentConverter {
    public JsonValueWriter() {
    }

    @Override
    public void putValue(final JSONObject json, final String key, final Object value) throws JSONException {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(key, "key");
        // With org.json, a null value removes the key instead of storing it.
        json.put(key, value);
    }
}
