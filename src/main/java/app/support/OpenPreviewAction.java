/*
 * When invoked, lets the owning fragment prepare for navigation, then replaces the content of
 * fr_container with a WatchVideoFragment whose arguments carry the preview item. The owner's
 * preparation runs before the new fragment is created and swapped in.
 */
package app.support;

import android.os.Bundle;

import com.valsanor.timewarp.model.TimeWarpMedia;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenPreviewAction extends Lambda implements Function0 {
    public final MediaChildFragment owner;
    public final TimeWarpMedia previewItem;

    public OpenPreviewAction(MediaChildFragment mediaChildFragment, TimeWarpMedia timeWarpMedia) {
        super(0);
        this.owner = mediaChildFragment;
        this.previewItem = timeWarpMedia;
    }

    @Override
    public Object invoke() {
        this.owner.prepareForNavigation();
        MediaChildFragment mediaChildFragment = this.owner;
        TimeWarpMedia timeWarpMedia = this.previewItem;
        // Throws at once if the preview item is null, before the bundle is built.
        Intrinsics.checkNotNullParameter(timeWarpMedia, "previewItem");
        Bundle bundle = new Bundle();
        // The receiving fragment finds the item under the previewItem key, so the key must match
        // on both sides.
        bundle.putParcelable("previewItem", timeWarpMedia);
        WatchVideoFragment watchVideoFragment = new WatchVideoFragment();
        watchVideoFragment.setArguments(bundle);
        BaseFragment.replaceFragment(mediaChildFragment, com.timewarp.timewarpfilter.facescanner.warpscan.R.id.fr_container, watchVideoFragment, false, 4, null);
        return Unit.INSTANCE;
    }
}
