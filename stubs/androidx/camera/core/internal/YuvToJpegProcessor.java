// Stands in for androidx.camera.core.internal.YuvToJpegProcessor of CameraX 1.1/1.2, removed before
// CameraX 1.5.3 (JPEG encoding moved into androidx.camera.core.imagecapture). Only close() is called
// by the app.support copies; it is left to a subclass.
package androidx.camera.core.internal;

public abstract class YuvToJpegProcessor {
    public abstract void close();
}
