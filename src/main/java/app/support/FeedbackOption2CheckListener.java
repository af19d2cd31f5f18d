/*
 * Makes reason 2 exclusive by finding each of the other five reason buttons in the dialog and
 * unchecking it.
 */
package app.support;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * When reason 2 becomes checked, unchecks the other reasons so one stays chosen.
 */
public final class FeedbackOption2CheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BottomSheetDialog dialog;

    public FeedbackOption2CheckListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Acts only on becoming checked; the unchecks it causes reach the other listeners as
        // unchecked and stop there. Each looked-up id must be present in the dialog.
        if (isChecked) {
            ((RadioButton) this.dialog.findViewById(R.id.rb_feedback_1)).setChecked(false);
            ((RadioButton) this.dialog.findViewById(R.id.rb_feedback_3)).setChecked(false);
            ((RadioButton) this.dialog.findViewById(R.id.rb_feedback_4)).setChecked(false);
            ((RadioButton) this.dialog.findViewById(R.id.rb_feedback_5)).setChecked(false);
            ((RadioButton) this.dialog.findViewById(R.id.rb_feedback_6)).setChecked(false);
        }
    }
}
