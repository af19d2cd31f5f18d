/*
 * Immutable value holding a file extraction status, optional path, offset, remaining byte count
 * and previous chunk number, with value-based equals, hashCode and toString over all five fields.
 */
package app.support;

import androidx.annotation.Nullable;

public final class SliceCheckpoint {
    public final int fileExtractionStatus;
    @Nullable
    public final String filePath;
    public final long fileOffset;
    public final long remainingBytes;
    public final int previousChunk;

    public SliceCheckpoint(int fileExtractionStatus, @Nullable String filePath, long fileOffset, long remainingBytes, int previousChunk) {
        this.fileExtractionStatus = fileExtractionStatus;
        this.filePath = filePath;
        this.fileOffset = fileOffset;
        this.remainingBytes = remainingBytes;
        this.previousChunk = previousChunk;
    }

    @Override
    public final boolean equals(Object object) {
        // The same reference returns true at once; objects of any other type, including null,
        // return false.
        if (object != this) {
            if (object instanceof SliceCheckpoint) {
                SliceCheckpoint sliceCheckpoint = (SliceCheckpoint) object;
                if (fileExtractionStatus == sliceCheckpoint.fileExtractionStatus) {
                    String filePath = this.filePath;
                    // Paths compare null-safely, with null equal only to null; the other fields
                    // compare by ==.
                    return (filePath == null ? sliceCheckpoint.filePath == null : filePath.equals(sliceCheckpoint.filePath)) && fileOffset == sliceCheckpoint.fileOffset && remainingBytes == sliceCheckpoint.remainingBytes && previousChunk == sliceCheckpoint.previousChunk;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i2 = fileExtractionStatus;
        String filePath = this.filePath;
        long j = fileOffset;
        long j2 = remainingBytes;
        int i3 = previousChunk;
        // Each step XORs in one field and multiplies by 1000003; a null path contributes 0.
        int i4 = (filePath == null ? 0 : filePath.hashCode()) ^ ((i2 ^ 1000003) * 1000003);
        // Longs are folded to 32 bits by XORing their high and low halves, e.g. offset 0x100000002
        // gives 2 ^ 1 = 3.
        int i5 = (int) (j ^ (j >>> 32));
        return (((((i4 * 1000003) ^ i5) * 1000003) ^ ((int) ((j2 >>> 32) ^ j2))) * 1000003) ^ i3;
    }

    @Override
    public final String toString() {
        int i = fileExtractionStatus;
        String str = this.filePath;
        long j = fileOffset;
        long j2 = remainingBytes;
        int i2 = previousChunk;
        // Capacity is the path's text length plus 157, where a null path counts as the 4
        // characters of "null".
        StringBuilder builder = new StringBuilder(String.valueOf(str).length() + 157);
        builder.append("SliceCheckpoint{fileExtractionStatus=");
        builder.append(i);
        builder.append(", filePath=");
        builder.append(str);
        TextHelper.appendStrLongStr(builder, ", fileOffset=", j, ", remainingBytes=");
        builder.append(j2);
        builder.append(", previousChunk=");
        builder.append(i2);
        builder.append("}");
        return builder.toString();
    }
}
