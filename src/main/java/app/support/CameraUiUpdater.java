package app.support;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.google.android.material.tabs.TabLayout;
import com.valsanor.timewarp.model.dto.CameraModeDto;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that switches the camera screen into its capture layout for the stored source. When the
 * fragment is in video mode, it first resets the recording state and arms a delayed full-screen ad
 * whose action opens the preview for that source. It then hides the mode, gallery, swap,
 * change-mode and capture controls and sets the capture icon to match the current mode. Views come
 * from the fragment's cached lookup, and any that are missing are skipped.
 */
public final class CameraUiUpdater implements Runnable {
   public final CameraFragment fragment;
   public final String source;

   @Override
   public final void run() {
      CameraFragment fragment = this.fragment;
      String source = this.source;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Only video mode clears the capture state (start time -1, progress 0, inactive) and
      // registers the ad action, so photo mode leaves them untouched.
      if (fragment.cameraMode == CameraModeDto.TYPE_VIDEO) {
         CaptureState recordSettings = fragment.recordSettings;
         recordSettings.startTimeMs = -1L;
         recordSettings.progress = 0.0F;
         recordSettings.isActive = false;
         // The ad action is registered before the ad is requested, so the preview step is in place
         // when the ad flow finishes.
         ConfigAds.getInstance().setAdsAction(new CommonAdsAction(new PreviewAdAction(fragment, source)));
         FragmentActivity activity = fragment.getActivity();
         if (activity != null) {
            // The ad needs an activity; if the fragment is detached, no ad is shown, but the
            // action stays registered.
            ConfigAds.getInstance().showFullAdsDelay(activity, "open_preview", "open_preview", 500L);
         }
      }

      LinearLayout videoOption = (LinearLayout) fragment.findViewCached(R.id.ln_video_option);
      if (videoOption != null) {
         Numbers.hide(videoOption);
      }

      TabLayout switchType = (TabLayout) fragment.findViewCached(R.id.tl_switch_type);
      if (switchType != null) {
         Numbers.hide(switchType);
      }

      ImageView gallery = (ImageView) fragment.findViewCached(R.id.iv_gallery);
      if (gallery != null) {
         Numbers.hide(gallery);
      }

      ImageView swapCamera = (ImageView) fragment.findViewCached(R.id.iv_swap_camera);
      if (swapCamera != null) {
         Numbers.hide(swapCamera);
      }

      ImageView changeMode = (ImageView) fragment.findViewCached(R.id.iv_change_mode);
      if (changeMode != null) {
         Numbers.hide(changeMode);
      }

      ImageView capture = (ImageView) fragment.findViewCached(R.id.iv_capture);
      if (capture != null) {
         Numbers.hide(capture);
      }

      // Camera mode gets the photo icon; every other mode falls through to the video icon.
      if (fragment.cameraMode == CameraModeDto.TYPE_CAMERA) {
         ImageView captureButton = (ImageView) fragment.findViewCached(R.id.iv_capture);
         if (captureButton != null) {
            captureButton.setImageResource(R.drawable.ic_take_camera);
         }
      } else {
         ImageView captureButton = (ImageView) fragment.findViewCached(R.id.iv_capture);
         if (captureButton != null) {
            captureButton.setImageResource(R.drawable.ic_take_video);
         }
      }
   }

   public CameraUiUpdater(CameraFragment fragment, String source) {
      super();
      this.fragment = fragment;
      this.source = source;
   }
}
