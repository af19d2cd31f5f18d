/*
 * Click handler on the preview fragment that shares the previewed media's file through
 * ShareHelper, using the fragment's share context.
 */
package app.support;

import java.io.File;

import android.view.View;

import com.valsanor.timewarp.model.TimeWarpMedia;
import kotlin.jvm.internal.Intrinsics;

public final class ShareMediaClickListener implements View.OnClickListener {

    public final PreviewFragment host;

    public ShareMediaClickListener(PreviewFragment previewFragment) {
        this.host = previewFragment;
    }

    @Override
    public final void onClick(View view) {
        PreviewFragment previewFragmentThis = this.host;
        int defaultState = PreviewFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(previewFragmentThis, "this$0");
        TimeWarpMedia timeWarpMedia = previewFragmentThis.previewMedia;
        // A click made before preview media is set, or while its path is null, shares nothing and
        // shows no message.
        if (timeWarpMedia != null) {
            String path = timeWarpMedia.getPath();
            if (path != null) {
                ShareHelper.INSTANCE.shareFile(previewFragmentThis.getShareContext(), new File(path), null, null);
            }
        }
    }
}
