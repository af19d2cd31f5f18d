/*
 * On any touch, restarts the owner's hint timer with 40000 ms, hides the swipe tip and forwards a
 * click to the touched view.
 */
package app.support;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;

public final class TipSwipeTouchListener implements View.OnTouchListener {
    public final HostFragment owner;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        owner.startHintTimer(40000L);
        LinearLayout tipSwipe = (LinearLayout) owner.findViewCached(R.id.fr_tip_swipe);
        ViewUtils.hide(tipSwipe);
        view.performClick();
        // Returning false leaves the touch unconsumed, so the view still gets the event.
        return false;
    }

    public TipSwipeTouchListener(HostFragment hostFragment) {
        owner = hostFragment;
    }
}
