/*
 * On click, shares the host fragment's current media file and the given text through ShareHelper,
 * targeting the package "com.twitter.android".
 */
package app.support;

import java.io.File;

import android.view.View;

import com.valsanor.timewarp.model.TimeWarpMedia;
import kotlin.jvm.internal.Intrinsics;

public final class TwitterShareClickListener2 implements View.OnClickListener {
    public final WatchVideoFragment host;
    public final String text;

    public TwitterShareClickListener2(WatchVideoFragment host, String text) {
        this.host = host;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        WatchVideoFragment this$0 = this.host;
        String str = this.text;
        int i = WatchVideoFragment.defaultState;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TimeWarpMedia media = this$0.media;
        // Nothing happens when there is no media or the media has no path. The media is read at
        // click time, not when the listener is built.
        if (media != null) {
            String path = media.getPath();
            if (path != null) {
                ShareHelper.INSTANCE.shareFile(this$0.requireHostActivity(), new File(path), "com.twitter.android", str);
            }
        }
    }
}
