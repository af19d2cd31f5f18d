/*
 * Tap handler tied to the host fragment: it finds vp_home through the host's view cache and
 * switches that pager to page 1.
 */
package app.support;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * Moves the home pager to its gallery page, index 1.
 */
public final class GalleryClickListener implements View.OnClickListener {
    public final TimewarpFragment host;

    public GalleryClickListener(TimewarpFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        ((ViewPager2) this.host.findViewCached(R.id.vp_home)).setCurrentItem(1);
    }
}
