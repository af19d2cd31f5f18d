package app.support;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that restarts the owner's camera with the other facing value.
 */
public final class ModeToggleTask implements Runnable {

    public final CameraFragment owner;

    @Override
    public final void run() {
        CameraFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A facing of 1 switches to 2. Any other value, including 2, switches to 1.
        if (fragment.cameraFacing == 1)
            fragment.startCamera(2);
        else
            fragment.startCamera(1);
    }

    public ModeToggleTask(CameraFragment owner) {
        this.owner = owner;
    }

}
