/*
 * Observes a Boolean value and sets the fragment's swipe tip visibility to match it. It then calls
 * isFirstTimeTrending(false) on the fragment's view model.
 */
package app.support;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class TipSwipeObserver implements Observer {
    public final HostFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        HostFragment fragment = this.fragment;
        Boolean visible = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LinearLayout tipSwipe = (LinearLayout) fragment.findViewCached(R.id.fr_tip_swipe);
        Intrinsics.checkNotNullExpressionValue(tipSwipe, "fr_tip_swipe");
        ViewUtils.setVisible(tipSwipe, visible);
        // This call runs on every change, including changes that make the tip visible.
        fragment.getViewModel().isFirstTimeTrending(false);
    }

    public TipSwipeObserver(HostFragment hostFragment) {
        this.fragment = hostFragment;
    }
}
