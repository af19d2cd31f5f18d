/*
 * Buffers one line in peeked, so hasNext can be called repeatedly without consuming input. next
 * returns the buffered line and clears it. Lines in pendingLines are drained first and returned
 * exactly as queued. Lines from the reader are trimmed, and blank ones are skipped.
 */
package app.support;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Queue;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

/**
 * Reads trimmed, non-empty lines, first from a queue of pending lines and then from a reader.
 */
public class LineReader {

    public final Queue<String> pendingLines;
    public final BufferedReader reader;

    @Nullable
    public String peeked;

    public LineReader(Queue<String> pendingLines, BufferedReader reader) {
        this.pendingLines = pendingLines;
        this.reader = reader;
    }

    @EnsuresNonNullIf(expression = "next", result = true)
    public boolean hasNext() throws IOException {
        if (peeked != null) {
            return true;
        }
        if (!pendingLines.isEmpty()) {
            String line = pendingLines.poll();
            // Poll only returns null here if the queue holds a null element. That element throws
            // rather than being read as end of input.
            Objects.requireNonNull(line);
            peeked = line;
            return true;
        }
        while (true) {
            // At end of input peeked stays null, so later hasNext calls keep returning false.
            peeked = reader.readLine();
            if (peeked == null) {
                return false;
            }
            peeked = peeked.trim();
            if (!peeked.isEmpty()) {
                return true;
            }
        }
    }

    public String next() throws IOException {
        if (!hasNext()) {
            // Calling next after the input is exhausted throws instead of returning null.
            throw new NoSuchElementException();
        }

        String next = peeked;
        peeked = null;
        return next;
    }
}
