/*
 * Runs once the camera provider future can be read: it stores the provider on the fragment, binds
 * the camera, sizes the brightness seek bar from the bound camera's exposure compensation range,
 * then sets its progress to the max divided by 1.8. For a range of -12 to 12 the max becomes 24
 * and the progress (int)(24 / 1.8f) = 13. When no camera or range can be read, the lower bound
 * falls back to -1 and the upper to 1, giving a max of 2 and a progress of 1.
 */
package app.support;

import android.util.Range;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ExposureState;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.valsanor.timewarp.ui.custom.view.VerticalSeekbar;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

import java.util.concurrent.Future;
import kotlin.jvm.internal.Intrinsics;

public final class ExposureSeekBarUpdater implements Runnable {
    public final WaterfallCameraFragment fragment;

    @Override
    public final void run() {
        WaterfallCameraFragment this$0 = this.fragment;
        int i = WaterfallCameraFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Future<ProcessCameraProvider> future = this$0.cameraProviderFuture;
        ProcessCameraProvider processCameraProvider;
        try {
            // get() blocks until the provider is ready; a null future leaves the provider null,
            // and that null is still stored and passed to bindCamera.
            processCameraProvider = future != null ? future.get() : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
        this$0.cameraProvider = processCameraProvider;
        // The exposure range is read from the fragment's camera only after bindCamera returns, so
        // it reflects whatever camera that call leaves in place.
        this$0.bindCamera(processCameraProvider);
        Camera currentCamera = this$0.camera;
        CameraInfo currentInfo;
        ExposureState currentState;
        Range<Integer> currentRange;
        Integer lower;
        if (currentCamera != null && (currentInfo = currentCamera.getCameraInfo()) != null
                && (currentState = currentInfo.getExposureState()) != null
                && (currentRange = currentState.getExposureCompensationRange()) != null) {
            lower = currentRange.getLower();
        } else {
            lower = null;
        }
        // A missing lower bound becomes -1, which sends this case into the negative-bound branch
        // below.
        int lowerValue = lower == null ? -1 : lower.intValue();
        // A negative lower bound is negated so that the seek bar, which counts up from zero, spans
        // the whole range: max = -lower + upper.
        if (lowerValue < 0) {
            VerticalSeekbar verticalSeekbar = (VerticalSeekbar) this$0.findCachedView(R.id.sb_brightness);
            Camera minCamera = this$0.camera;
            CameraInfo minInfo;
            ExposureState minState;
            Range<Integer> minRange;
            Integer minLower;
            int minValue;
            if (minCamera != null && (minInfo = minCamera.getCameraInfo()) != null
                    && (minState = minInfo.getExposureState()) != null
                    && (minRange = minState.getExposureCompensationRange()) != null
                    && (minLower = minRange.getLower()) != null) {
                minValue = minLower;
            } else {
                // Without a lower bound the -1 used above stands in its place.
                minValue = lowerValue;
            }
            // minValue is read from the camera again rather than taken from lowerValue; with no
            // lower bound it stays -1, so intValue is 1.
            int intValue = -minValue;
            Camera camera = this$0.camera;
            Integer num = null;
            ExposureState exposureState = null;
            CameraInfo cameraInfo = camera == null ? null : camera.getCameraInfo();
            if (cameraInfo != null) {
                exposureState = cameraInfo.getExposureState();
            }
            if (exposureState != null) {
                Range<Integer> exposureCompensationRange = exposureState.getExposureCompensationRange();
                if (exposureCompensationRange != null) {
                    num = exposureCompensationRange.getUpper();
                }
            }
            // An upper bound that cannot be read counts as 1.
            verticalSeekbar.setMax(intValue + (num == null ? 1 : num.intValue()));
        } else {
            VerticalSeekbar verticalSeekbar = (VerticalSeekbar) this$0.findCachedView(R.id.sb_brightness);
            Camera minCamera = this$0.camera;
            CameraInfo minInfo;
            ExposureState minState;
            Range<Integer> minRange;
            Integer minLower;
            int minValue;
            // For a lower bound of zero or more, the max is lower + upper; for example, a range of
            // 0 to 4 gives a max of 4.
            if (minCamera != null && (minInfo = minCamera.getCameraInfo()) != null
                    && (minState = minInfo.getExposureState()) != null
                    && (minRange = minState.getExposureCompensationRange()) != null
                    && (minLower = minRange.getLower()) != null) {
                minValue = minLower;
            } else {
                // If the lower bound cannot be read here, the seek bar's current max is used as
                // the lower term.
                minValue = ((VerticalSeekbar) this$0.findCachedView(R.id.sb_brightness)).getMax();
            }
            Camera camera = this$0.camera;
            Integer num = null;
            ExposureState exposureState = null;
            CameraInfo cameraInfo = camera == null ? null : camera.getCameraInfo();
            if (cameraInfo != null) {
                exposureState = cameraInfo.getExposureState();
            }
            if (exposureState != null) {
                Range<Integer> exposureCompensationRange = exposureState.getExposureCompensationRange();
                if (exposureCompensationRange != null) {
                    num = exposureCompensationRange.getUpper();
                }
            }
            verticalSeekbar.setMax(minValue + (num == null ? 1 : num.intValue()));
        }
        ((VerticalSeekbar) this$0.findCachedView(R.id.sb_brightness)).setProgress((int) (((VerticalSeekbar) this$0.findCachedView(R.id.sb_brightness)).getMax() / 1.8f));
    }

    /**
     * The fragment is held for the life of this Runnable, which reads its provider future, its
     * camera and its views.
     */
    public ExposureSeekBarUpdater(WaterfallCameraFragment fragment) {
        this.fragment = fragment;
    }

    // Rethrows checked exceptions from Future.get() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
