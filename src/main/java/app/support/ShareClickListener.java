/*
 * Click handler that asks a TrendingVideoFragment to request the first entry of its permissionList
 * for the fragment's activity.
 */
package app.support;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {

    public final TrendingVideoFragment fragment;

    public ShareClickListener(TrendingVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TrendingVideoFragment owner = this.fragment;
        int i = TrendingVideoFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        FragmentActivity activity = owner.getActivity();
        // Skipped when the fragment has no activity. An empty permissionList makes get(0) throw
        // IndexOutOfBoundsException.
        if (activity != null) {
            owner.requestPermission(activity, owner.permissionList.get(0));
        }
    }
}
