/*
 * Looks up rb_feedback_3 in the dialog on every tap and checks it, which requires that id to be a
 * RadioButton in the dialog's content.
 */
package app.support;

import android.view.View;
import android.widget.RadioButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * Selects feedback reason 3 when its row is tapped.
 */
public final class FeedbackOption3ClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public FeedbackOption3ClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Checking a button that is already checked changes nothing and fires no change listener.
     */
    @Override
    public final void onClick(View view) {
        ((RadioButton) this.dialog.findViewById(R.id.rb_feedback_3)).setChecked(true);
    }
}
