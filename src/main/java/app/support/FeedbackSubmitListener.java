/*
 * Builds a feedback message from the bottom-sheet dialog's radio buttons and free-text field,
 * hands it to ShareHelper to send as an email, and then closes the dialog.
 */
package app.support;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final Context context;
    public final BottomSheetDialog dialog;

    public FeedbackSubmitListener(BottomSheetDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        String message;

        AppCompatDialog dialog = this.dialog;
        Context context = this.context;
        String selectedFeedback = null;
        // Buttons are checked in order 1 to 5 and the first checked one wins. When none of them is
        // checked, the text of feedback_6 is used, so a message is always produced.
        if (((RadioButton) dialog.findViewById(R.id.rb_feedback_1)).isChecked()) {
            selectedFeedback = context.getString(R.string.feedback_1);
        } else {
            if (((RadioButton) dialog.findViewById(R.id.rb_feedback_2)).isChecked()) {
                selectedFeedback = context.getString(R.string.feedback_2);
            } else {
                if (((RadioButton) dialog.findViewById(R.id.rb_feedback_3)).isChecked()) {
                    selectedFeedback = context.getString(R.string.feedback_3);
                } else {
                    if (((RadioButton) dialog.findViewById(R.id.rb_feedback_4)).isChecked()) {
                        selectedFeedback = context.getString(R.string.feedback_4);
                    } else {
                        if (((RadioButton) dialog.findViewById(R.id.rb_feedback_5)).isChecked()) {
                            selectedFeedback = context.getString(R.string.feedback_5);
                        } else {
                            selectedFeedback = context.getString(R.string.feedback_6);
                        }
                    }
                }
            }
        }
        // The message is the chosen option's text, then a blank line, then the custom text. With
        // option 2 and the typed text "slow", it is feedback_2's text, followed by "\n\nslow".
        message = new StringBuilder().append(selectedFeedback).append("\n\n").append(((EditText) dialog.findViewById(R.id.ed_custom_feedback)).getText()).toString();
        ShareHelper.INSTANCE.sendFeedbackEmail(context, message);
        // Dismissal happens only after sendFeedbackEmail returns, so an exception thrown by it
        // leaves the dialog open.
        dialog.dismiss();
    }
}
