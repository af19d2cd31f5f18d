/*
 * On a tap, this reads the watch screen's current media and shares its file with no target package
 * and no share type. Missing media, or media with no path, makes the tap do nothing.
 */
package app.support;

import android.view.View;

import java.io.File;

import com.valsanor.timewarp.model.TimeWarpMedia;

/**
 * "More": offers the saved file to any app through the chooser.
 */
public final class MoreShareListener implements View.OnClickListener {
    public final WatchVideoFragment owner;

    public MoreShareListener(WatchVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TimeWarpMedia media = owner.media;
        if (media != null && media.getPath() != null) {
            ShareHelper.INSTANCE.shareFile(owner.getShareContext(), new File(media.getPath()), null, null);
        }
    }
}
