/*
 * Dialog state listener that shows or hides the main filter icon in the host fragment's activity.
 * The update is skipped when the fragment has no activity or the view is not found.
 */
package app.support;

import android.app.Activity;
import android.widget.ImageView;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;

public final class FilterIconVisibilityObserver extends DialogStateListener<Integer> {
    public final LanguageFragment host;

    public FilterIconVisibilityObserver(LanguageFragment languageFragment) {
        this.host = languageFragment;
    }

    @Override
    public void setFilterVisible(boolean z) {
        Activity activity = this.host.getActivity();
        if (activity != null) {
            ImageView imageView = (ImageView) activity.findViewById(R.id.iv_filter_main);
            if (imageView != null) {
                ViewUtils.setVisible(imageView, z);
            }
        }
    }
}
