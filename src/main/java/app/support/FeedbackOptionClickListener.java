/*
 * Click listener that checks the rb_feedback_2 radio button inside the bottom sheet dialog it was
 * built with, whichever view it is attached to.
 */
package app.support;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackOptionClickListener implements View.OnClickListener {
    public final BottomSheetDialog owner;

    @Override
    public final void onClick(View view) {
        AppCompatDialog dialog = this.owner;
        // Throws if the constructor was given a null dialog.
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        ((RadioButton) dialog.findViewById(R.id.rb_feedback_2)).setChecked(true);
    }

    public FeedbackOptionClickListener(BottomSheetDialog owner) {
        this.owner = owner;
    }
}
