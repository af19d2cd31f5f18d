/*
 * Click listener that sends a back press to the activity that hosts the trending video fragment.
 */
package app.support;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

public final class BackPressClickListener implements View.OnClickListener {
    public final TrendingVideoFragment fragment;

    public BackPressClickListener(TrendingVideoFragment trendingVideoFragment) {
        this.fragment = trendingVideoFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        ComponentActivity activity = fragment.getActivity();
        // A fragment that is no longer attached has no activity, so the click then does nothing.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
