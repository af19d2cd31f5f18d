/*
 * Opens a preview when invoked. It asks the host to prepare navigation, then places a
 * WatchVideoFragment carrying the media into the fr_container slot through
 * BaseFragment.replaceFragment.
 */
package app.support;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valsanor.timewarp.model.TimeWarpMedia;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OpenPreviewFunction extends Lambda implements Function0 {
    public final FragmentInjector host;
    public final TimeWarpMedia previewItem;

    public OpenPreviewFunction(FragmentInjector host, TimeWarpMedia media) {
        super(0);
        this.host = host;
        this.previewItem = media;
    }

    @Override
    public Object invoke() {
        this.host.prepareNavigation();
        FragmentInjector host = this.host;
        TimeWarpMedia previewItem = this.previewItem;
        // Fails at once if the captured media is null, before any fragment is built.
        Intrinsics.checkNotNullParameter(previewItem, "previewItem");
        Bundle arguments = new Bundle();
        // Uses the key "previewItem", the same key TrendingVideoFragment.newInstance writes and
        // its initData reads.
        arguments.putParcelable("previewItem", previewItem);
        Fragment fragment = new WatchVideoFragment();
        fragment.setArguments(arguments);
        BaseFragment.replaceFragment(host, R.id.fr_container, fragment, false, 4, null);
        return Unit.INSTANCE;
    }
}
