/*
 * Click handler that shares the fragment's current media file to the Facebook app with the
 * supplied text, through the fragment's share context. It does nothing when the fragment has no
 * media or the media has no path.
 */
package app.support;

import java.io.File;

import android.view.View;

import com.valsanor.timewarp.model.TimeWarpMedia;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookShareClickListener implements View.OnClickListener {
    public final String shareText;
    public final WatchVideoFragment fragment;

    public FacebookShareClickListener(WatchVideoFragment watchVideoFragment, String string) {
        this.fragment = watchVideoFragment;
        this.shareText = string;
    }

    @Override
    public final void onClick(View view) {
        WatchVideoFragment fragment = this.fragment;
        String shareText = this.shareText;
        int flags = WatchVideoFragment.flags;
        Intrinsics.checkNotNull(fragment, "this$0");
        // Media is read at click time, so whatever the fragment holds when clicked is what gets
        // shared.
        TimeWarpMedia media = fragment.media;
        if (media != null) {
            String path = media.getPath();
            if (path != null) {
                ShareHelper.INSTANCE.shareFile(fragment.getShareContext(), new File(path), "com.facebook.katana", shareText);
            }
        }
    }
}
