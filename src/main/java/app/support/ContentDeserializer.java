package app.support;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public interface ContentDeserializer<T> {
    /**
     * Turns a parsed element into T and signals malformed input with JsonParseException.
     */
    T deserialize(JsonElementReader jsonElementReader, Type type, JsonContext jsonContext) throws JsonParseException;
}
