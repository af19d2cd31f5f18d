/*
 * On click, starts the owner's filter-panel animator set. When the set has no child animations
 * yet, it first calls the owner's playExitAnimation.
 */
package app.support;

import android.view.View;

public final class ClickAnimationListener implements View.OnClickListener {
    public final TimewarpFragment owner;

    @Override
    public final void onClick(View view) {
        // Build the animations on first use.
        if (this.owner.filterPanelAnimatorSet.getChildAnimations().isEmpty()) {
            this.owner.playExitAnimation();
        }
        this.owner.filterPanelAnimatorSet.start();
    }

    public ClickAnimationListener(TimewarpFragment timewarpFragment) {
        this.owner = timewarpFragment;
    }
}
