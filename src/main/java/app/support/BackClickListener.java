package app.support;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * A screen's back button (settings, waterfall camera): a system back press, which the host hands
 * to the top screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final BaseFragment fragment;

    public BackClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
