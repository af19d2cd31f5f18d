// Stands in for androidx.camera.core.ProcessingSurface of CameraX 1.0/1.1 (a DeferrableSurface fed
// through a CaptureProcessor), removed before CameraX 1.5.3. Only the members the app.support copies
// call; the processing itself has no 1.5.3 counterpart and is left to a subclass.
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public abstract class ProcessingSurface {
    public final Object mLock = new Object();

    public abstract void imageIncoming(ImageReaderProxy imageReader);
}
