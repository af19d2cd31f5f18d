/*
 * Switches the camera screen to its video controls. It shows the speed seekbar and the video
 * duration label, hides the brightness and timer rows, then starts the fragment's hide-controls
 * timer.
 */
package app.support;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsanor.timewarp.ui.custom.view.VerticalSeekbar;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class VideoControlsClickListener implements android.view.View.OnClickListener {
   public final CameraFragment owner;

   public VideoControlsClickListener(CameraFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      CameraFragment fragment = this.owner;
      int mode = CameraFragment.DEFAULT_MODE;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Views are looked up through the fragment's findViewCached. Each not-null check throws at
      // once if the current layout lacks that id.
      VerticalSeekbar seekbar = (VerticalSeekbar)fragment.findViewCached(R.id.sb_speed);
      Intrinsics.checkNotNullExpressionValue(seekbar, "sb_speed");
      // The seekbar and the duration label go to Numbers.show, and the brightness and timer rows
      // go to Numbers.hide.
      Numbers.show((View)seekbar);
      LinearLayout layout = (LinearLayout)fragment.findViewCached(R.id.ln_brightness);
      Intrinsics.checkNotNullExpressionValue(layout, "ln_brightness");
      Numbers.hide((View)layout);
      TextView durationView = (TextView)fragment.findViewCached(R.id.tv_video_duration);
      Intrinsics.checkNotNullExpressionValue(durationView, "tv_video_duration");
      Numbers.show((View)durationView);
      layout = (LinearLayout)fragment.findViewCached(R.id.ln_timer);
      Intrinsics.checkNotNullExpressionValue(layout, "ln_timer");
      Numbers.hide((View)layout);
      // The timer starts only after all four visibility changes have been applied.
      fragment.hideControlsTimer.start();
   }
}
