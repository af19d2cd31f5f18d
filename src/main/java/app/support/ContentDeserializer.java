/*
 * Declares a generic callback that turns a JsonElement and target Type into a T, or throws
 * JsonParseException.
 */
package app.support;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public interface ContentDeserializer<T> {
    T deserialize(JsonElement jsonElementReader, Type type, JsonDeserializationContext jsonContext) throws JsonParseException;
}
