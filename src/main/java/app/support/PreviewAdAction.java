/*
 * Opens the preview screen once the preview ad finishes. It wraps the recorded file path as a
 * video media item and replaces the content of fr_container with PreviewFragment.
 */
package app.support;

import com.valsanor.timewarp.model.TimeWarpMedia;
import com.valsanor.timewarp.model.dto.MediaType;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the "open_preview" ad is done: opens the preview of the recorded video at source.
 */
public final class PreviewAdAction extends Lambda implements Function0 {
    public final CameraFragment fragment;
    public final String source;

    public PreviewAdAction(CameraFragment fragment, String source) {
        super(0);
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public Object invoke() {
        // When the fragment is no longer added, the call does nothing, so an ad that ends late
        // opens no screen.
        if (fragment.isAdded()) {
            TimeWarpMedia media = new TimeWarpMedia(0, source, MediaType.TYPE_VIDEO.getType());
            BaseFragment.replaceFragment(fragment, R.id.fr_container, PreviewFragment.Companion.newInstance(media), false, 4, null);
        }
        return Unit.INSTANCE;
    }
}
