/*
 * Groups CRLF-terminated text lines into blocks. readLine pulls raw bytes up to and including a
 * CRLF. parseLine decodes each line as UTF-8, buffers it, and advances a small state machine.
 * State 1 waits for a line matching a start pattern. State 2 records a timestamp and, on a blank
 * line, either returns the buffered lines and resets, or moves to state 3 when a positive
 * timestamp was seen. Any call in state 3 throws.
 */
package app.support;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.Assertions;
import com.google.common.base.Charsets;
import com.google.common.collect.ImmutableList;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

public final class WebVttParser {
    public final List<String> lines = new ArrayList();
    public int parseState = 1;
    public long timestampUs;

    /**
     * The caller supplies the first byte. Both CRLF bytes are kept because parseLine requires
     * them. If the stream ends before a CRLF, readByte throws EOFException.
     */
    public static byte[] readLine(byte first, DataInputStream inputStream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = {first, inputStream.readByte()};
        output.write(buffer);
        while (buffer[0] != 13 || buffer[1] != 10) {
            buffer[0] = buffer[1];
            buffer[1] = inputStream.readByte();
            output.write(buffer[1]);
        }
        return output.toByteArray();
    }

    @Nullable
    public final ImmutableList<String> parseLine(byte[] bytes) throws ParserException {
        // Rejects input shorter than two bytes or not ending in CR LF, then drops those two bytes
        // before decoding.
        Assertions.checkArgument(bytes.length >= 2 && bytes[bytes.length - 2] == 13 && bytes[bytes.length - 1] == 10);
        String content = new String(bytes, 0, bytes.length - 2, Charsets.UTF_8);
        // Every line is buffered, including the start line and the closing blank line, so a
        // returned block contains both.
        this.lines.add(content);
        int state = this.parseState;
        if (state == 1) {
            boolean isStartLine = WebVttPatterns.CUE_HEADER.matcher(content).matches() || WebVttPatterns.CUE_BLOCK.matcher(content).matches();
            if (isStartLine) {
                this.parseState = 2;
            }
        } else if (state == 2) {
            long timestampUs;
            try {
                Matcher matcher = WebVttPatterns.TIMESTAMP_HEADER.matcher(content);
                if (matcher.find()) {
                    String value = matcher.group(1);
                    Objects.requireNonNull(value);
                    // Only a match that fails Long.parseLong raises ParserException. No match
                    // yields -1, which keeps the previously stored timestamp.
                    timestampUs = Long.parseLong(value);
                } else {
                    timestampUs = -1L;
                }
            } catch (NumberFormatException e) {
                throw new ParserException(content, e);
            }
            if (timestampUs != -1) {
                this.timestampUs = timestampUs;
            }
            if (content.isEmpty()) {
                // A positive timestamp seen anywhere in the block switches to state 3 without
                // returning. Otherwise the lines are copied out, the buffer is cleared, and state
                // and timestamp are reset for the next block.
                if (this.timestampUs > 0) {
                    this.parseState = 3;
                } else {
                    ImmutableList copyOf = ImmutableList.copyOf(this.lines);
                    this.lines.clear();
                    this.parseState = 1;
                    this.timestampUs = 0L;
                    return copyOf;
                }
            }
        } else {
            throw new IllegalStateException();
        }
        // null means no complete block has been collected yet.
        return null;
    }
}
