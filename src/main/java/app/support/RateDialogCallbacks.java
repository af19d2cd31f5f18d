/*
 * Shows or hides the host activity's filter icon. RateShowListener and RateDismissListener drive
 * it as the rate sheet opens and closes.
 */
package app.support;

import android.app.Activity;
import android.widget.ImageView;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * While the rate sheet shows, the host activity's filter icon is hidden.
 */
public final class RateDialogCallbacks extends DialogStateListener<Integer> {
    public final Activity activity;

    public RateDialogCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setFilterVisible(boolean visible) {
        // The icon is looked up on each call. An activity without that view is left untouched.
        ImageView imageView = (ImageView) this.activity.findViewById(R.id.iv_filter_main);
        if (imageView != null) {
            ViewUtils.setVisible(imageView, visible);
        }
    }
}
