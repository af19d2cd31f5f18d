/*
 * Click handler that makes a WatchVideoFragment's host activity run its back-press handling.
 */
package app.support;

import android.view.View;

import androidx.activity.ComponentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener2 implements View.OnClickListener {
    public final WatchVideoFragment fragment;

    public BackClickListener2(WatchVideoFragment watchVideoFragment) {
        this.fragment = watchVideoFragment;
    }

    @Override
    public final void onClick(View view) {
        WatchVideoFragment watchVideoFragment = this.fragment;
        int i = WatchVideoFragment.defaultState;
        Intrinsics.checkNotNullParameter(watchVideoFragment, "this$0");
        ComponentActivity activity = watchVideoFragment.getActivity();
        // getActivity() returns null while the fragment is detached, so a click at that time does
        // nothing.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
