/*
 * Click handler that shares the previewed media file, with the given text, to the app with package
 * name com.twitter.android through ShareHelper.
 */
package app.support;

import java.io.File;

import android.view.View;

import com.valsanor.timewarp.model.TimeWarpMedia;

public final class TwitterShareClickListener implements View.OnClickListener {
    public final PreviewFragment fragment;
    public final String shareText;

    public TwitterShareClickListener(PreviewFragment previewFragment, String str) {
        this.fragment = previewFragment;
        this.shareText = str;
    }

    @Override
    public final void onClick(View view) {
        PreviewFragment fragment = this.fragment;
        String shareText = this.shareText;
        // The media is read when the click happens, not at construction, so it uses whatever the
        // fragment is showing at that moment.
        TimeWarpMedia media = fragment.previewMedia;
        // With no media, or media without a path, the click does nothing.
        if (media != null) {
            String path = media.getPath();
            if (path != null) {
                ShareHelper.INSTANCE.shareFile(fragment.getHostActivity(), new File(path), "com.twitter.android", shareText);
            }
        }
    }
}
