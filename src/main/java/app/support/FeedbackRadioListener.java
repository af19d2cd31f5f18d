/*
 * Check listener that makes its radio button exclusive with five others in the bottom-sheet
 * dialog: when the button becomes checked it unchecks rb_feedback_2, 3, 1, 5 and 6.
 */
package app.support;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackRadioListener implements CompoundButton.OnCheckedChangeListener {
    public final BottomSheetDialog dialog;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppCompatDialog this_apply = this.dialog;
        // The dialog must be non-null; Kotlin's intrinsic check throws otherwise.
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        // Only a checked event clears the others; unchecking leaves them as they are, so clearing
        // another button never starts a further round here.
        if (isChecked) {
            ((RadioButton) this_apply.findViewById(R.id.rb_feedback_2)).setChecked(false);
            ((RadioButton) this_apply.findViewById(R.id.rb_feedback_3)).setChecked(false);
            ((RadioButton) this_apply.findViewById(R.id.rb_feedback_1)).setChecked(false);
            ((RadioButton) this_apply.findViewById(R.id.rb_feedback_5)).setChecked(false);
            ((RadioButton) this_apply.findViewById(R.id.rb_feedback_6)).setChecked(false);
        }
    }

    public FeedbackRadioListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
