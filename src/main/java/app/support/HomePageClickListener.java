/*
 * Click handler that moves the host TimewarpFragment's home ViewPager2 back to its first page.
 */
package app.support;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class HomePageClickListener implements View.OnClickListener {
    public final TimewarpFragment host;

    public HomePageClickListener(TimewarpFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        TimewarpFragment host = this.host;
        int defaultTab = TimewarpFragment.DEFAULT_TAB;
        // Throws before any view lookup if the host is null; the pager itself is found through the
        // host's view cache.
        Intrinsics.checkNotNullParameter(host, "this$0");
        ((ViewPager2) host.findViewCached(R.id.vp_home)).setCurrentItem(0);
    }
}
