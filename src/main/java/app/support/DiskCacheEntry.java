/*
 * Per-key record of a file-backed cache: one clean file and one temporary dirty file for each
 * value slot, plus stored lengths, a readable flag, the active editor and a sequence number.
 */
package app.support;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public final class DiskCacheEntry {
    public final ResourceHolder cache;
    public final String key;
    public final long[] lengths;
    public File[] cleanFiles;
    public File[] dirtyFiles;
    public boolean readable;
    public DiskCacheEditor currentEditor;
    public long sequenceNumber;

    public DiskCacheEntry(ResourceHolder cache, String key, ResourceReleaser releaser) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[cache.valueCount];
        this.cleanFiles = new File[cache.valueCount];
        this.dirtyFiles = new File[cache.valueCount];
        // For key "abc" with valueCount 2 this yields abc.0, abc.0.tmp, abc.1 and abc.1.tmp;
        // setLength resets the builder to "abc." before each slot.
        final StringBuilder fileBuilder = new StringBuilder(key).append('.');
        final int length = fileBuilder.length();
        for (int i = 0; i < cache.valueCount; i++) {
            fileBuilder.append(i);
            this.cleanFiles[i] = new File(cache.directory, fileBuilder.toString());
            fileBuilder.append(".tmp");
            this.dirtyFiles[i] = new File(cache.directory, fileBuilder.toString());
            fileBuilder.setLength(length);
        }
    }

    /**
     * Each length is preceded by a space, so lengths {3, 10} give " 3 10".
     */
    public String lengthsToString() throws IOException {
        final StringBuilder result = new StringBuilder();
        for (long size : this.lengths) {
            result.append(' ').append(size);
        }
        return result.toString();
    }

    /**
     * Never returns normally; it always throws an IOException that lists the offending parts.
     */
    public final IOException invalidJournalLine(String[] strArr) throws IOException {
        throw new IOException(TextHelper.newBuilderFrom("unexpected journal line: ").append(Arrays.toString(strArr)).toString());
    }
}
