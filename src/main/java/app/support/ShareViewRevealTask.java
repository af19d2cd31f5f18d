/*
 * Run after layout, so the share view has its real size before it is scrolled into view.
 */
package app.support;

import android.graphics.Rect;
import android.view.View;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * Once the share row has been laid out, scrolls it into sight.
 */
public final class ShareViewRevealTask implements Runnable {
    public final PreviewFragment owner;

    public ShareViewRevealTask(PreviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        View shareView = owner.getViewById(R.id.ln_share_view);
        if (shareView != null) {
            // The rectangle is in the view's own coordinates and covers all of it, so its parents
            // scroll until it is visible. Before layout it would be 0 by 0.
            shareView.requestRectangleOnScreen(new Rect(0, 0, shareView.getWidth(), shareView.getHeight()));
        }
    }
}
