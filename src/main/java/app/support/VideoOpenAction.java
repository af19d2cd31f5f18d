/*
 * Opens the recorded video in a preview screen. It picks the encoder's file path, or else the
 * fragment's output file path, and swaps the container fragment for a PreviewFragment built from
 * that path.
 */
package app.support;

import com.valsanor.timewarp.model.TimeWarpMedia;
import com.valsanor.timewarp.model.dto.MediaType;

import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class VideoOpenAction extends Lambda implements Function0 {
   public final WaterfallCameraFragment host;

   @Override
   public Object invoke() {
      WaterfallCameraFragment host = this.host;
      FrameEncoder encoder = this.host.encoder;
      File encoderFile;
      String path;
      // Prefer the encoder's file, else fall back to the output file.
      if (encoder == null || (encoderFile = encoder.file) == null || (path = encoderFile.getPath()) == null) {
         File outputFile = this.host.outputFile;
         if (outputFile == null) {
            // A missing output file throws UninitializedPropertyAccessException, so the recording
            // must have set it before this runs.
            Intrinsics.throwUninitializedPropertyAccessException("outputFile");
         }

         path = outputFile.getPath();
         if (path == null) {
            // A null path becomes an empty string.
            path = "";
         }
      }

      int type = MediaType.TYPE_VIDEO.getType();
      // The preview replaces whatever fragment currently occupies fr_container.
      BaseFragment.replaceFragment(host, com.timewarp.timewarpfilter.facescanner.warpscan.R.id.fr_container, PreviewFragment.newInstance(new TimeWarpMedia(0, path, type)), false, 4, (Object)null);
      return Unit.INSTANCE;
   }

   public VideoOpenAction(WaterfallCameraFragment host) {
      super(0);
      this.host = host;
   }
}
