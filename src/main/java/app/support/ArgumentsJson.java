/*
 * Converts a CameraEffectArguments into a JSONObject. For each value it looks up a JsonValuePutter
 * by the value's runtime class in a fixed table and lets that putter write the entry.
 */
package app.support;

import android.os.Bundle;

import com.facebook.share.model.CameraEffectArguments;

import java.util.HashMap;
import java.util.Set;

import kotlin.Pair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ArgumentsJson {
    public static final ArgumentsJson NONE = null;
    /**
     * Keys are exact classes: the lookup uses getClass, so a subclass of a listed type finds no
     * putter.
     */
    public static final HashMap<Class<?>, JsonValuePutter> converters =
            MapsKt.hashMapOf(
                    new Pair<Class<?>, JsonValuePutter>(String.class, new JsonValueWriter()),
                    new Pair<Class<?>, JsonValuePutter>(String[].class, new StringArrayConverter()),
                    new Pair<Class<?>, JsonValuePutter>(JSONArray.class, new UnsupportedArrayPutter()));

    public static final JSONObject toJson(CameraEffectArguments cameraEffectArguments) throws JSONException {
        if (null == cameraEffectArguments) {
            return null;
        }
        JSONObject jSONObject = new JSONObject();
        // A null key set is replaced by an empty set, which yields an empty object.
        Set<String> set = cameraEffectArguments.keySet();
        if (set == null) {
            set = EmptySet.INSTANCE;
        }
        for (String str : set) {
            Object obj = cameraEffectArguments.get(str);
            // Null values are skipped, so their keys are absent from the result.
            if (obj != null) {
                JsonValuePutter putter = converters.get(obj.getClass());
                if (putter != null) {
                    putter.putValue(jSONObject, str, obj);
                } else {
                    // A value type with no putter aborts the whole conversion, and the partly
                    // filled object is discarded.
                    throw new IllegalArgumentException(Intrinsics.stringPlus("Unsupported type: ", obj.getClass()));
                }
            }
        }
        return jSONObject;
    }
}
