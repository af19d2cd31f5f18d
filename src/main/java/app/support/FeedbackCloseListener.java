/*
 * Closes the feedback bottom sheet when the view it is set on is clicked.
 */
package app.support;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FeedbackCloseListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public FeedbackCloseListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
