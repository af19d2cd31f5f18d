/*
 * Consumer that ignores its argument and, when the fragment is attached to an activity, starts the
 * splash activity and then finishes the current one.
 */
package app.support;

import android.app.Activity;
import android.content.Intent;

import com.valsanor.timewarp.ui.activity.SplashActivity;

public final class SplashRedirectListener implements ValueConsumer<Object> {
    public final TrendingVideoFragment fragment;

    @Override
    public void accept(Object listener) {
        Activity activity = fragment.getActivity();
        // getActivity is null once the fragment is detached, and then neither step runs.
        if (activity != null) {
            Intent intent = new Intent(activity, SplashActivity.class);
            activity.startActivity(intent);
        }
        if (activity != null) {
            activity.finish();
        }
    }

    public SplashRedirectListener(TrendingVideoFragment trendingVideoFragment) {
        this.fragment = trendingVideoFragment;
    }
}
