/*
 * Click handler that shares the media previewed in the owning fragment, as a file from its path,
 * to the app with the given package name, along with the share type. Nothing happens when no media
 * or no path is set.
 */
package app.support;

import android.view.View;

import java.io.File;

import com.valsanor.timewarp.model.TimeWarpMedia;

/**
 * Shares the previewed file to the TikTok app; shareType is "video", "image" or null.
 */
public final class TikTokShareListener implements View.OnClickListener {
    public final PreviewFragment owner;
    public final String shareType;

    public TikTokShareListener(PreviewFragment owner, String shareType) {
        this.owner = owner;
        this.shareType = shareType;
    }

    @Override
    public final void onClick(View view) {
        TimeWarpMedia media = owner.previewMedia;
        if (media != null && media.getPath() != null) {
            ShareHelper.INSTANCE.shareFile(owner.getShareContext(), new File(media.getPath()), "com.ss.android.ugc.trill", shareType);
        }
    }
}
