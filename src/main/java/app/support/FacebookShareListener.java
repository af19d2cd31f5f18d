/*
 * Click handler that shares a PreviewFragment's current media file to the Facebook app with a
 * caption. It calls ShareHelper.shareFile with the fragment's host context.
 */
package app.support;

import java.io.File;

import android.content.Context;
import android.view.View;

import com.valsanor.timewarp.model.TimeWarpMedia;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookShareListener implements View.OnClickListener {

    public final PreviewFragment owner;
    public final String caption;

    public FacebookShareListener(PreviewFragment owner, String caption) {
        this.owner = owner;
        this.caption = caption;
    }

    @Override
    public final void onClick(View view) {
        PreviewFragment fragment = this.owner;
        String caption = this.caption;
        int i = PreviewFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TimeWarpMedia previewMedia = (fragment.previewMedia);
        // Nothing happens when no preview media is set or when its path is null.
        if (previewMedia != null) {
            String it = previewMedia.getPath();
            if (it != null) {
                String str = it;
                ShareHelper helper = ShareHelper.INSTANCE;
                Context context = fragment.requireHostContext();
                // Package name passed to shareFile as the target app.
                String packageName = "com.facebook.katana";

                // The caption was fixed when the listener was created; it is not read from the
                // fragment at click time.
                ShareHelper.INSTANCE.shareFile(context, new File(str), packageName, caption);
            }
        }
    }
}
