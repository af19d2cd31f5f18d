/*
 * Holds a wait time in milliseconds, read from a JSON response object, with equality based on that
 * one field. The parse method scans the top-level members, skips the others, and returns at the
 * first member named nextRequestWaitMillis. The reader is closed on every exit, including parse
 * errors.
 */
package app.support;

import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Reader;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @NonNull
    public static LogResponse parse(@NonNull Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // A quoted number is accepted too, so "5000" and 5000 both give 5000; a
                    // non-numeric string makes Long.parseLong throw.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        return new LogResponse(Long.parseLong(jsonReader.nextString()));
                    }
                    // Returns on the first match without reading later members or the closing
                    // brace; the finally block still closes the reader.
                    return new LogResponse(jsonReader.nextLong());
                }
                jsonReader.skipValue();
            }
            // Reached when no member has that name, which includes an empty object {}.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LogResponse)) {
            return false;
        }
        LogResponse rhs = (LogResponse) other;
        if (this.nextRequestWaitMillis == rhs.nextRequestWaitMillis) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long value = this.nextRequestWaitMillis;
        // Folds the high and low 32 bits together, as Long.hashCode does, then XORs with 1000003.
        return ((int) (value ^ (value >>> 32))) ^ 1000003;
    }

    @Override
    public String toString() {
        return TextHelper.appendLongString(TextHelper.newBuilderFrom("LogResponse{nextRequestWaitMillis="), this.nextRequestWaitMillis, "}");
    }
}
