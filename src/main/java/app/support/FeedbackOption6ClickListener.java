/*
 * Looks up rb_feedback_6 in the dialog on every tap and checks it; that change to checked is what
 * a listener such as FeedbackOption6CheckListener reacts to.
 */
package app.support;

import android.view.View;
import android.widget.RadioButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * Selects feedback reason 6 when its row is tapped.
 */
public final class FeedbackOption6ClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public FeedbackOption6ClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Checking a button that is already checked changes nothing and fires no change listener.
     */
    @Override
    public final void onClick(View view) {
        ((RadioButton) this.dialog.findViewById(R.id.rb_feedback_6)).setChecked(true);
    }
}
