/*
 * Forwards every click on the attached view to the owning preview fragment's handleClick; the
 * clicked view is ignored, and a null owner fails the null check first.
 */
package app.support;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class OwnerClickListener implements View.OnClickListener {
    public final PreviewFragment owner;

    public OwnerClickListener(PreviewFragment previewFragment) {
        this.owner = previewFragment;
    }

    @Override
    public final void onClick(View view) {
        PreviewFragment owner = this.owner;
        int flags = PreviewFragment.flags;
        Intrinsics.checkNotNull(owner, "this$0");
        owner.handleClick();
    }
}
