/*
 * Robolectric shadow for YuvImage.compressToJpeg: each NV21 pixel is turned into opaque ARGB, the
 * whole image becomes a Bitmap, the Bitmap is cropped to the requested rectangle, and
 * Bitmap.compress writes the JPEG and supplies the return value.
 */
package app.support;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.OutputStream;

/**
 * Stands in for the device's native YUV-to-JPEG compressor, which Robolectric lacks: converts the
 * NV21 data (full-range YCbCr, as JPEG stores it) to pixels and compresses them with Bitmap.
 */
@Implements(YuvImage.class)
public class ShadowJpegYuvImage {
    @RealObject
    private YuvImage realImage;

    @Implementation
    protected boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream) {
        int width = realImage.getWidth();
        int height = realImage.getHeight();
        byte[] data = realImage.getYuvData();
        int[] argb = new int[width * height];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int y = data[j * width + i] & 0xff;
                // V/U pairs follow the Y plane, one pair per 2x2 block, and i & ~1 rounds x down
                // to even. For width 4, height 2 and pixel (3,1): 8 + 0*4 + 2 = 10, so V is byte
                // 10 and U is byte 11.
                int chroma = width * height + (j / 2) * width + (i & ~1);
                int v = (data[chroma] & 0xff) - 128;
                int u = (data[chroma + 1] & 0xff) - 128;
                // Channels can leave 0..255: y 200 with v 100 gives 340, which is clamped to 255.
                int r = clamp(Math.round(y + 1.402f * v));
                int g = clamp(Math.round(y - 0.344f * u - 0.714f * v));
                int b = clamp(Math.round(y + 1.772f * u));
                argb[j * width + i] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        Bitmap cropped = Bitmap.createBitmap(bitmap, rectangle.left, rectangle.top, rectangle.width(), rectangle.height());
        return cropped.compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
