/*
 * Observer that hides the test_view container when the observed list is empty, and otherwise shows
 * the container and submits the list to the owner's adapter.
 */
package app.support;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ListVisibilityObserver implements Observer {
    public final FragmentInjector owner;

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        int ID = FragmentInjector.ID;
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        // An empty list is never submitted, so the adapter keeps its previous items while the
        // container is hidden.
        if (list.isEmpty()) {
            FrameLayout testView = (FrameLayout) this.owner.findViewById(R.id.test_view);
            Intrinsics.checkNotNullExpressionValue(testView, "test_view");
            this.owner.hide(testView);
        } else {
            FrameLayout testView = (FrameLayout) this.owner.findViewById(R.id.test_view);
            Intrinsics.checkNotNullExpressionValue(testView, "test_view");
            this.owner.show(testView);
            this.owner.adapter.submitList(list);
        }
    }

    public ListVisibilityObserver(FragmentInjector owner) {
        this.owner = owner;
    }
}
