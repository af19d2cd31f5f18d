/*
 * Click handler on the language screen that builds and shows a rating bottom sheet. It sets the
 * rate layout, fills the prompt with the app name, wires the send and close views to their
 * listeners, and routes show and dismiss events to a RateDialogCallbacks made for the activity.
 */
package app.support;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class RateDialogClickListener implements View.OnClickListener {
    public final LanguageFragment host;

    public RateDialogClickListener(LanguageFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        LanguageFragment host = this.host;
        int defaultFlags = LanguageFragment.$stable;
        Intrinsics.checkNotNullParameter(host, "this$0");
        FragmentActivity activity = host.getActivity();
        // No sheet appears once the fragment is detached, since getActivity then returns null.
        if (activity != null) {
            // The activity holder is handed to the submit listener together with the sheet and the
            // context.
            ActivityHolder activityHolder = new ActivityHolder(activity);
            Context context = host.getSafeContext();
            RateDialogCallbacks dialogListeners = new RateDialogCallbacks(activity);
            Intrinsics.checkNotNullParameter(context, "context");
            // Built with the host's context and a style that comes from resources.
            BottomSheetDialog feedbackDialog = new BottomSheetDialog(context, R.style.BotSheetNoBackgroundStyle);
            // Content has to be set before the findViewById calls below, or those lookups return
            // null and the chained calls throw.
            feedbackDialog.setContentView(R.layout.dialog_rate);
            ((TextView) feedbackDialog.findViewById(R.id.tv_like_app)).setText(context.getString(R.string.do_you_like_app, context.getString(R.string.app_name)));
            ((TextView) feedbackDialog.findViewById(R.id.tv_send_rate)).setOnClickListener(new RatingSubmitListener(feedbackDialog, context, activityHolder));
            ((ImageView) feedbackDialog.findViewById(R.id.iv_close)).setOnClickListener(new RateCloseClickListener(feedbackDialog));
            // One RateDialogCallbacks instance receives both the dismiss and the show event.
            feedbackDialog.setOnDismissListener(new RateDismissListener(dialogListeners));
            feedbackDialog.setOnShowListener(new RateShowListener(dialogListeners));
            // Shown only after every listener is attached, so the show listener fires for this
            // sheet.
            feedbackDialog.show();
        }
    }
}
