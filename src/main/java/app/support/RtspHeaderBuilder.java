package app.support;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableListMultimap;

import java.util.List;

/**
 * A {@code RtspHeaderSet} builder.
 */
public final class RtspHeaderBuilder {

    public final ImmutableListMultimap.Builder<String, String> headers;

    /**
     * Always adds User-Agent and then CSeq; Session is added only when sessionId is non-null, with
     * surrounding whitespace trimmed.
     */
    public RtspHeaderBuilder(String userAgent, @Nullable String sessionId, int cSeq)
    {
        headers = new ImmutableListMultimap.Builder<>();
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(cSeq));

        if (sessionId != null)
        {
            headers.put(RtspHeaderSet.normalizeName("Session"), sessionId.trim());
        }
    }

    public RtspHeaderBuilder() {
        headers = new ImmutableListMultimap.Builder<>();
    }

    /**
     * Adds a set of headers.
     *
     * @param headerLines A list of header field names and values in the format {@code Field-Name:
     *                    Value}.
     */
    public RtspHeaderBuilder addHeaderLines(List<String> headerLines) {
        for (int i = 0; i < headerLines.size(); i++) {
            // Splits on the first colon plus at most one following space; a line that does not
            // yield exactly two parts is skipped without error.
            String[] parts = headerLines.get(i).split(":\\s?", 2);
            if (parts.length == 2) {
                addHeader(parts[0], parts[1]);
            }
        }

        return this;
    }

    /**
     * Adds a header.
     *
     * @param fieldName The field name of the header.
     * @param value The field value of the header.
     */
    public RtspHeaderBuilder addHeader(String fieldName, String value) {
        // Names are normalized and values trimmed; a repeated name keeps every value in insertion
        // order.
        headers.put(
                RtspHeaderSet.normalizeName(fieldName.trim()),
                value.trim());
        return this;
    }


    public RtspHeaderSet build() {
        return new RtspHeaderSet(this);
    }
}
