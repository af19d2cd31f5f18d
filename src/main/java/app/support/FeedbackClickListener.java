/*
 * Opens the feedback bottom sheet when the language screen's trigger view is clicked. Each click
 * builds a new dialog, wires a separate listener to each of the six radio buttons, each of the six
 * option rows and the close icon, and then shows the dialog. One observer built from the fragment
 * is shared by the show and dismiss listeners, so showing and hiding the sheet can be reported
 * back to that fragment.
 */
package app.support;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackClickListener implements View.OnClickListener {

    public final LanguageFragment owner;

    @Override
    public final void onClick(View view) {
        LanguageFragment fragment = this.owner;
        int flags = LanguageFragment.$stable;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The context is read from the owner fragment when the click happens, and all dialog views
        // are inflated against it.
        Context context = fragment.getSafeContext();
        FilterIconVisibilityObserver observer = new FilterIconVisibilityObserver(fragment);

        Intrinsics.checkNotNullParameter(context, "context");
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BotSheetNoBackgroundStyle);
        dialog.setContentView(R.layout.dialog_feedback);
        // The value 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully expanded
        // instead of peeking.
        dialog.getBehavior().setState(3);
        ((TextView) dialog.findViewById(R.id.tv_send_feedback)).setOnClickListener(new FeedbackSubmitListener(dialog, context));
        ((RadioButton) dialog.findViewById(R.id.rb_feedback_1)).setOnCheckedChangeListener(new FeedbackOption1CheckListener(dialog));
        ((RadioButton) dialog.findViewById(R.id.rb_feedback_2)).setOnCheckedChangeListener(new FeedbackOption2CheckListener(dialog));
        ((RadioButton) dialog.findViewById(R.id.rb_feedback_3)).setOnCheckedChangeListener(new FeedbackOption3CheckListener(dialog));
        ((RadioButton) dialog.findViewById(R.id.rb_feedback_4)).setOnCheckedChangeListener(new FeedbackRadioListener(dialog));
        ((RadioButton) dialog.findViewById(R.id.rb_feedback_5)).setOnCheckedChangeListener(new FeedbackOption5CheckListener(dialog));
        ((RadioButton) dialog.findViewById(R.id.rb_feedback_6)).setOnCheckedChangeListener(new FeedbackOption6CheckListener(dialog));
        ((LinearLayout) dialog.findViewById(R.id.ln_feedback_1)).setOnClickListener(new FeedbackOption1ClickListener(dialog));
        ((LinearLayout) dialog.findViewById(R.id.ln_feedback_2)).setOnClickListener(new FeedbackOptionClickListener(dialog));
        ((LinearLayout) dialog.findViewById(R.id.ln_feedback_3)).setOnClickListener(new FeedbackOption3ClickListener(dialog));
        ((LinearLayout) dialog.findViewById(R.id.ln_feedback_4)).setOnClickListener(new FeedbackOption4ClickListener(dialog));
        ((LinearLayout) dialog.findViewById(R.id.ln_feedback_5)).setOnClickListener(new FeedbackOption5ClickListener(dialog));
        ((LinearLayout) dialog.findViewById(R.id.ln_feedback_6)).setOnClickListener(new FeedbackOption6ClickListener(dialog));
        ((ImageView) dialog.findViewById(R.id.iv_close)).setOnClickListener(new FeedbackCloseListener(dialog));
        // The same observer instance receives both the dismiss and the show events.
        dialog.setOnDismissListener(new FeedbackDismissListener(observer));
        dialog.setOnShowListener(new FeedbackShowListener(observer));
        dialog.show();
    }

    public FeedbackClickListener(LanguageFragment owner) {
        this.owner = owner;
    }

}
