/*
 * On a tap, this reads the fragment's current preview media and passes its file to ShareHelper,
 * with the Instagram package as the target app.
 */
package app.support;

import android.view.View;

import java.io.File;

import com.valsanor.timewarp.model.TimeWarpMedia;

/**
 * Shares the previewed file to the Instagram app; shareType is "video", "image" or null.
 */
public final class InstagramShareListener implements View.OnClickListener {
    public final PreviewFragment owner;
    public final String shareType;

    public InstagramShareListener(PreviewFragment owner, String shareType) {
        this.owner = owner;
        this.shareType = shareType;
    }

    @Override
    public final void onClick(View view) {
        TimeWarpMedia media = owner.previewMedia;
        // A tap does nothing when no media is set or when the media has no path. The media is read
        // at tap time, not when the listener is built.
        if (media != null && media.getPath() != null) {
            ShareHelper.INSTANCE.shareFile(owner.getShareContext(), new File(media.getPath()), "com.instagram.android", shareType);
        }
    }
}
