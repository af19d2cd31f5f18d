package app.support;

import android.view.View;

/**
 * A screen's back button: does what the screen does on a system back press.
 */
public final class BackClickListener implements View.OnClickListener {
    public final BaseFragment fragment;

    public BackClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onBackPressed();
    }
}
