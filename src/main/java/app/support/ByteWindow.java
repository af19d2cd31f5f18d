/*
 * Holds a byte buffer sized from height, the given dimensions and a position counter starting at
 * zero.
 */
package app.support;

public final class ByteWindow {
    public final byte[] data;
    public final int width;
    public final int height;
    public int position;

    public ByteWindow(int width, int height) {
        this.width = width;
        this.height = height;
        // Height 4 gives 7 bytes; height 0 gives a size of -1, and the allocation throws.
        this.data = new byte[height * 2 - 1];
        this.position = 0;
    }
}
