/*
 * Reads the first column of every remaining cursor row as a byte array and joins the results into
 * one array; the shared instance exposes this as a CursorMapper.
 */
package app.support;

import android.database.Cursor;

import java.util.ArrayList;

public final class BlobConcatenator implements CursorMapper {
    public static final BlobConcatenator instance = new BlobConcatenator();

    @Override
    public final Object apply(Object cursor) {
        return concatenateBlobs((Cursor)cursor);
    }

    public BlobConcatenator() {
    }

    /**
     * Works in two passes: collect the blobs and sum their lengths, then copy each one at a
     * running offset. Blobs of 3 and 5 bytes give an 8-byte result, with the second copied at
     * offset 3; no rows give an empty array. Reading starts from the cursor's current position.
     */
    private static byte[] concatenateBlobs(Cursor cursor) {
        ArrayList blobs = new ArrayList();
        int totalLength = 0;

        while(cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            blobs.add(blob);
            totalLength += blob.length;
        }

        byte[] result = new byte[totalLength];
        int offset = 0;

        for(int i = 0; i < blobs.size(); ++i) {
            byte[] blob = (byte[])blobs.get(i);
            System.arraycopy(blob, 0, result, offset,  blob.length);
            offset += blob.length;
        }

        return result;
    }
}
