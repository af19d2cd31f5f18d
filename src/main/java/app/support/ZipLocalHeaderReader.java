/*
 * Incremental parser for ZIP local file headers that arrive in chunks of any size, collecting each
 * header in an internal buffer across calls. readEntryHeader first gathers the fixed 30-byte part
 * and reads the signature. For a local file header it also reads the compressed size, the
 * compression method and the two length fields, then gathers the rest of the header and decodes
 * the file name. toEntry snapshots the parsed state and resets the reader only once the header is
 * complete, so a partial entry can be taken between chunks.
 */
package app.support;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ZipLocalHeaderReader {
    private static final int COMPRESSION_METHOD_OFFSET = 8;
    private static final int COMPRESSION_SIZE_OFFSET = 18;
    private static final int INITIAL_BUFFER_SIZE = 4096;
    private static final int KNOWN_HEADER_LENGTH = 30;
    private static final int LOCAL_FILE_HEADER_ID = 67324752;
    private static final int NON_ZERO_SIZE_OFFSET = 28;
    private static final int NO_VALUE = -1;
    private static final int VLH_NAME_LENGTH_OFFSET = 26;
    /**
     * Holds the header bytes gathered so far. It starts at 4096 bytes and only grows, never
     * shrinking on reset.
     */
    public byte[] buffer;
    public int compressionMethod;
    public long compressedSize;
    @Nullable
    public String fileName;
    /**
     * Count of valid bytes at the start of buffer. Both fill phases of one header share it, so the
     * variable part is appended after the fixed part.
     */
    public int filled;
    /**
     * 30 until the fixed part is parsed, then 30 plus nameLength plus the length read at
     * NON_ZERO_SIZE_OFFSET.
     */
    public int headerLength;
    /**
     * Set when the first four bytes do not match LOCAL_FILE_HEADER_ID. No name is decoded then and
     * headerLength stays 30.
     */
    public boolean hasDataDescriptor;
    public int nameLength;
    /**
     * -1 means the fixed part of the current header has not been parsed yet.
     */
    public long signature;

    public ZipLocalHeaderReader() {
        this.buffer = new byte[INITIAL_BUFFER_SIZE];
        reset();
    }

    /**
     * Returns how many bytes of data were consumed once the whole header is buffered. A return of
     * -1 means every offered byte was taken and more input is needed.
     */
    public int readEntryHeader(byte[] data, int offset, int length) {
        // On a later call after the fixed part is complete, this returns 0 and the parse below is
        // skipped because signature is already set.
        int runningOffset = fillBuffer(KNOWN_HEADER_LENGTH, data, offset, length);
        if (runningOffset != NO_VALUE) {
            if (this.signature == -1) {
                this.signature = Numbers.readLeInt(this.buffer, 0);
                if (this.signature == LOCAL_FILE_HEADER_ID) {
                    this.hasDataDescriptor = false;
                    this.compressedSize = Numbers.readLeInt(this.buffer, COMPRESSION_SIZE_OFFSET);
                    this.compressionMethod = Numbers.readLeShort(this.buffer, COMPRESSION_METHOD_OFFSET);
                    this.nameLength = Numbers.readLeShort(this.buffer, VLH_NAME_LENGTH_OFFSET);
                    this.headerLength = KNOWN_HEADER_LENGTH + this.nameLength + Numbers.readLeShort(this.buffer, NON_ZERO_SIZE_OFFSET);
                    if (this.buffer.length < this.headerLength) {
                        // Grow the buffer by doubling until the whole header fits
                        int initialLength = this.buffer.length;
                        int finalLength = this.headerLength;
                        do {
                            initialLength += initialLength;
                        } while (initialLength < finalLength);
                        // copyOf keeps the fixed part already gathered. For example, a 5000-byte
                        // header grows the buffer from 4096 to 8192 bytes.
                        this.buffer = Arrays.copyOf(this.buffer, initialLength);
                    }
                } else {
                    this.hasDataDescriptor = true;
                }
            }
            // Continues after the bytes used for the fixed part. It returns how many of the
            // remaining bytes completed the header, or 0 if the header was already complete.
            int headerBytesRead = fillBuffer(this.headerLength, data, offset + runningOffset, length - runningOffset);
            if (headerBytesRead == -1) {
                return -1;
            }
            // Example: a fresh reader given 100 bytes of a header with a 10-byte name and no extra
            // length. The first fill takes 30, headerLength becomes 40, the second fill takes 10,
            // and 40 is returned.
            int totalBytesRead = runningOffset + headerBytesRead;
            if (!this.hasDataDescriptor && this.fileName == null) {
                // Decoded with the platform default charset from the bytes right after the fixed
                // part. The null check stops repeated calls from rebuilding the name.
                this.fileName = new String(this.buffer, KNOWN_HEADER_LENGTH, this.nameLength);
            }
            return totalBytesRead;
        }
        return -1;
    }

    public LocalFileEntry toEntry() {
        LocalFileEntry entry;
        // A header still being gathered yields an entry built with true and only the bytes so far,
        // leaving state untouched. Before 30 bytes the name is null and the sizes are -1. A
        // complete header copies exactly headerLength bytes and resets for the next header.
        if (this.filled < this.headerLength) {
            entry = new LocalFileEntry(this.fileName, this.compressedSize, this.compressionMethod, true, this.hasDataDescriptor, Arrays.copyOf(this.buffer, this.filled));
        } else {
            entry = new LocalFileEntry(this.fileName, this.compressedSize, this.compressionMethod, false, this.hasDataDescriptor, Arrays.copyOf(this.buffer, this.headerLength));
            reset();
        }
        return entry;
    }

    /**
     * Restores the state for a fresh header; the buffer keeps whatever size it has grown to.
     */
    public void reset() {
        this.filled = 0;
        this.headerLength = KNOWN_HEADER_LENGTH;
        this.signature = -1;
        this.nameLength = -1;
        this.compressedSize = -1;
        this.compressionMethod = -1;
        this.hasDataDescriptor = false;
        this.fileName = null;
    }

    /**
     * Copies at most the bytes still missing to reach targetLength. It returns -1 while the target
     * is not reached (all length bytes taken), the count copied once it is reached, and 0 if the
     * buffer already held enough. Example: filled 20, target 30 and length 15 copy 10 bytes and
     * return 10.
     */
    public int fillBuffer(int targetLength, byte[] data, int offset, int length) {
        if (this.filled < targetLength) {
            int bytesRead = Math.min(length, targetLength - this.filled);
            System.arraycopy(data, offset, this.buffer, this.filled, bytesRead);
            this.filled += bytesRead;
            if (this.filled < targetLength) {
                return -1;
            }
            return bytesRead;
        }
        return 0;
    }
}
