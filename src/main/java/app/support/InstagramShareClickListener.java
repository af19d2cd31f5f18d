/*
 * Click handler that shares the host's current media file with one target app package through
 * ShareHelper, passing the stored mediaPath string along with it.
 */
package app.support;

import java.io.File;

import android.view.View;

import com.valsanor.timewarp.model.TimeWarpMedia;
import kotlin.jvm.internal.Intrinsics;

public final class InstagramShareClickListener implements View.OnClickListener {
    public final WatchVideoFragment host;

    public final String mediaPath;

    public InstagramShareClickListener(WatchVideoFragment host, String mediaPath) {
        this.host = host;
        this.mediaPath = mediaPath;
    }

    @Override
    public final void onClick(View view) {
        WatchVideoFragment host = this.host;
        String mediaPath = this.mediaPath;
        int defaultState = WatchVideoFragment.defaultState;
        Intrinsics.checkNotNullParameter(host, "this$0");
        TimeWarpMedia media = host.media;
        // Nothing happens, and no error is shown, when the host has no media or the media has no
        // path.
        if (media != null) {
            String path = media.getPath();
            if (path != null) {
                String packageName = "com.instagram.android";
                // The File comes from the media's own path, while the listener's mediaPath is
                // passed separately as the last argument, so the two can differ.
                ShareHelper.INSTANCE.shareFile(host.getSafeContext(), new File(path), packageName, mediaPath);
            }
        }
    }
}
