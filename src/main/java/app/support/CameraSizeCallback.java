/*
 * Kotlin two-argument callback that stores a reported video width and height on the owning camera
 * fragment and logs the pair.
 */
package app.support;

import android.util.Log;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class CameraSizeCallback extends Lambda implements Function2 {
    public final WaterfallCameraFragment owner;

    @Override
    public Object invoke(Object p0, Object p1) {
        // Both arguments arrive as boxed Numbers: the first becomes mVideoWidth and the second
        // becomes mVideoHeight. For example, (1280, 720) logs "camerasize: 1280 x 720".
        int size = ((Number) p0).intValue();
        int camerasize = ((Number) p1).intValue();
        WaterfallCameraFragment waterfallCameraFragment = this.owner;
        waterfallCameraFragment.mVideoWidth = size;
        waterfallCameraFragment.mVideoHeight = camerasize;
        Log.e("TAGGGGGG", "camerasize: " + this.owner.mVideoWidth + " x " + this.owner.mVideoHeight);
        return Unit.INSTANCE;
    }

    public CameraSizeCallback(WaterfallCameraFragment owner) {
        super(2);
        this.owner = owner;
    }
}
