package app.support;

import android.view.View;

/**
 * The camera card opens the filter panel, or closes it when it is already open; FilterPanelToggle
 * runs after the click on the card's queue.
 */
public final class CameraClickListener implements View.OnClickListener {
    public final TimewarpFragment owner;

    public CameraClickListener(TimewarpFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        view.post(new FilterPanelToggle(this.owner));
    }
}
