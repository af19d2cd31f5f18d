/*
 * Runnable that moves the home ViewPager2 to the page named by the intent's "position" extra.
 */
package app.support;

import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class PagerSwitchTask implements Runnable {

    public final TimewarpFragment fragment;
    public final Intent intent;

    @Override
    public final void run() {
        TimewarpFragment homeFragment = this.fragment;
        Intent data = this.intent;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        ViewPager2 pager = (ViewPager2) homeFragment.findViewCached(R.id.vp_home);
        // Nothing happens if the pager view cannot be found. A null intent or a missing extra
        // selects page 0.
        if (pager != null)
            pager.setCurrentItem(data != null ? data.getIntExtra("position", 0) : 0);
    }

    public PagerSwitchTask(TimewarpFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

}
