package app.support;

import android.view.View;

/**
 * The save row: moves the previewed file into the gallery and records it; the result comes back
 * through the save state the fragment observes.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final PreviewFragment owner;

    public SaveClickListener(PreviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.disableBackHandling();
        owner.getViewModel().saveFileToDB(owner.fragmentContext(), owner.previewMedia);
    }
}
