/*
 * Media view listener for a Facebook native ad that forwards only the end of video playback to the
 * adapter's native listener. Every other playback, volume and fullscreen event is ignored.
 */
package app.support;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.ads.mediation.facebook.FacebookAdapter;

public class FacebookMediaViewListener implements MediaViewListener {

    public final FacebookAdapter.j owner;

    public FacebookMediaViewListener(FacebookAdapter.j owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(MediaView mediaView) {
        // The adapter's native listener may be unset; in that case the completion is dropped
        // without any error.
        if (owner.this$0.mNativeListener == null) {
            return;
        }
        owner.this$0.mNativeListener.onVideoEnd(owner.this$0);
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public void onPause(MediaView mediaView) {
    }

    @Override
    public void onPlay(MediaView mediaView) {
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float f) {
    }
}
