// Stands in for the ZIP local-file entry that ZipLocalHeaderReader (a Play Core asset-pack copy)
// builds: the header's fields as the reader parsed them, and its bytes.
package app.support;

import androidx.annotation.Nullable;

public final class LocalFileEntry {
    @Nullable
    public final String fileName;
    public final long compressedSize;
    public final int compressionMethod;
    public final boolean incomplete;
    public final boolean hasDataDescriptor;
    public final byte[] headerBytes;

    public LocalFileEntry(@Nullable String fileName, long compressedSize, int compressionMethod, boolean incomplete, boolean hasDataDescriptor, byte[] headerBytes) {
        this.fileName = fileName;
        this.compressedSize = compressedSize;
        this.compressionMethod = compressionMethod;
        this.incomplete = incomplete;
        this.hasDataDescriptor = hasDataDescriptor;
        this.headerBytes = headerBytes;
    }
}
