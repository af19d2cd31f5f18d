/*
 * Wraps a bitmap and an attached camera fragment in a no-argument Kotlin function object that
 * returns Unit. Calling invoke encodes the bitmap to PNG in the fragment's temp media directory,
 * wraps the file path in a picture-type TimeWarpMedia and swaps a PreviewFragment for it into the
 * fragment's container.
 */
package app.support;

import android.graphics.Bitmap;

import com.valsanor.timewarp.model.TimeWarpMedia;
import com.valsanor.timewarp.model.dto.MediaType;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the "open_preview" ad is done after a photo: writes the time-warp picture to
 * Temp Media as image_timewarp_<millis>.png and opens its preview.
 */
public final class BitmapPreviewAction extends Lambda implements Function0 {
    public final Bitmap bitmap;
    public final CameraFragment host;

    public BitmapPreviewAction(Bitmap bitmap, CameraFragment host) {
        super(0);
        this.bitmap = bitmap;
        this.host = host;
    }

    @Override
    public Object invoke() {
        // A detached fragment has no context for requireContext, so the action returns at once and
        // no file is written.
        if (!host.isAdded()) {
            return Unit.INSTANCE;
        }
        File file = new File(MediaDirectories.getTempMediaDir(host.requireContext()),
                "image_timewarp_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream on success and on failure; when writing fails the
        // action returns before building a media record, so no preview opens for that file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return Unit.INSTANCE;
        }
        TimeWarpMedia media = new TimeWarpMedia(0, file.getPath(), MediaType.TYPE_PICTURE.getType());
        BaseFragment.replaceFragment(host, R.id.fr_container, PreviewFragment.Companion.newInstance(media), false, 4, null);
        return Unit.INSTANCE;
    }
}
