/*
 * Checks reason 1 when its row is tapped, whatever its state was; a check listener on that button
 * then runs as for a direct tap.
 */
package app.support;

import android.view.View;
import android.widget.RadioButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;

/**
 * Selects feedback reason 1 when its row is tapped.
 */
public final class FeedbackOption1ClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public FeedbackOption1ClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ((RadioButton) this.dialog.findViewById(R.id.rb_feedback_1)).setChecked(true);
    }
}
