/*
 * Click listener that makes the fragment's host activity handle a back press. When the fragment is
 * not attached and getActivity returns null, it does nothing.
 */
package app.support;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class BackPressClickListener2 implements View.OnClickListener {

    public final WatchVideoFragment fragment;

    public BackPressClickListener2(WatchVideoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultState = WatchVideoFragment.defaultState;
        ComponentActivity activity = this.fragment.getActivity();

        if(activity != null) {
            activity.onBackPressed();
        }
    }
}
