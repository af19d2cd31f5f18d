/*
 * Click handler that shares the fragment's current media file with a fixed target app package,
 * attaching the share text given at construction.
 */
package app.support;

import java.io.File;

import android.view.View;

import com.valsanor.timewarp.model.TimeWarpMedia;
import kotlin.jvm.internal.Intrinsics;

public final class TikTokShareClickListener implements View.OnClickListener {
    public final String shareText;

    public final WatchVideoFragment owner;

    @Override
    public final void onClick(View view) {
        WatchVideoFragment owner = this.owner;
        String shareText = this.shareText;
        int defaultState = WatchVideoFragment.defaultState;

        Intrinsics.checkNotNullParameter(owner, "this$0");

        // Nothing happens when the fragment has no media or the media has no path; no error is
        // shown.
        TimeWarpMedia media = owner.media;
        if (media != null) {
            String path = media.getPath();
            if (path != null) {
                // ShareHelper receives the host activity, a File built from the stored path as is,
                // the package name and the text.
                ShareHelper.INSTANCE.shareFile(owner.getHostActivity(), new File(path), "com.ss.android.ugc.trill", shareText);
            }
        }
    }

    public TikTokShareClickListener(final WatchVideoFragment owner, final String shareText) {
        this.owner = owner;
        this.shareText = shareText;
    }
}
