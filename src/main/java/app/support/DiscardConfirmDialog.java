/*
 * Builds and drives a two-button confirm dialog from the dialog_with_option layout. create must
 * run first: it makes the Dialog, fills in the title, description and both button labels with
 * discard-confirmation strings, and wires both buttons to a listener that has a null consumer.
 * Every later method looks up views on the stored dialog and does nothing if create has not run or
 * the view is missing. This lets texts, actions and the header style be changed after creation.
 */
package app.support;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.timewarp.timewarpfilter.facescanner.warpscan.R;
import kotlin.jvm.internal.Intrinsics;

public final class DiscardConfirmDialog {
    public Dialog dialog;

    public final void create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each call replaces the stored dialog, and an earlier dialog is not dismissed here.
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        this.dialog = dialog;
        dialog.setContentView(R.layout.dialog_with_option);
        ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(context.getString(R.string.confirm_discard));
        ((TextView) dialog.findViewById(R.id.tv_dialog_des)).setText(context.getString(R.string.not_be_save));
        ((TextView) dialog.findViewById(R.id.tv_negative)).setText(context.getString(R.string.yes_discard));
        ((TextView) dialog.findViewById(R.id.tv_positive)).setText(context.getString(R.string.no_save_it));
        TextView textView = (TextView) dialog.findViewById(R.id.tv_positive);
        if (textView != null) {
            // Both buttons start with a listener that has no consumer. setPositiveAction and
            // setNegativeAction replace these listeners.
            textView.setOnClickListener(new DialogDismissClickListener(null, this));
        }
        TextView textView2 = (TextView) dialog.findViewById(R.id.tv_negative);
        if (textView2 != null) {
            textView2.setOnClickListener(new DialogDismissClickListener(null, this));
        }
    }

    /**
     * Does nothing until create has stored a dialog.
     */
    public final void show() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    public final void setDescription(String str) {
        TextView textView;
        Intrinsics.checkNotNullParameter(str, "text");
        Dialog dialog = this.dialog;
        if (dialog == null || (textView = (TextView) dialog.findViewById(R.id.tv_dialog_des)) == null) {
            return;
        }
        textView.setText(str);
    }

    public final void setTitle(String str) {
        TextView textView;
        Intrinsics.checkNotNullParameter(str, "text");
        Dialog dialog = this.dialog;
        if (dialog == null || (textView = (TextView) dialog.findViewById(R.id.tv_dialog_title)) == null) {
            return;
        }
        textView.setText(str);
    }

    public final void setNegativeAction(String str, ValueConsumer<Object> valueConsumer) {
        TextView textView;
        // A null label keeps the current text, but the click listener is still replaced with one
        // holding valueConsumer.
        if (str != null) {
            Dialog dialog = this.dialog;
            TextView textView2 = dialog != null ? (TextView) dialog.findViewById(R.id.tv_negative) : null;
            if (textView2 != null) {
                textView2.setText(str);
            }
        }
        Dialog dialog2 = this.dialog;
        if (dialog2 == null || (textView = (TextView) dialog2.findViewById(R.id.tv_negative)) == null) {
            return;
        }
        textView.setOnClickListener(new DialogDismissClickListener(valueConsumer, this));
    }

    /**
     * Same steps as setNegativeAction, applied to the tv_positive button.
     */
    public final void setPositiveAction(String str, ValueConsumer<Object> valueConsumer) {
        TextView textView;
        if (str != null) {
            Dialog dialog = this.dialog;
            TextView textView2 = dialog != null ? (TextView) dialog.findViewById(R.id.tv_positive) : null;
            if (textView2 != null) {
                textView2.setText(str);
            }
        }
        Dialog dialog2 = this.dialog;
        if (dialog2 == null || (textView = (TextView) dialog2.findViewById(R.id.tv_positive)) == null) {
            return;
        }
        textView.setOnClickListener(new DialogDismissClickListener(valueConsumer, this));
    }

    public final void setRoundedBottom(boolean isRounded) {
        Resources resources;
        ImageView imageView;
        Dialog dialog = this.dialog;
        if (dialog != null && (imageView = (ImageView) dialog.findViewById(R.id.iv_header)) != null) {
            Numbers.setVisible(imageView, isRounded);
        }
        Dialog dialog2 = this.dialog;
        if (dialog2 != null) {
            Context context = dialog2.getContext();
            // With no context or resources the background is left unchanged, although the header
            // visibility above has already been set.
            if (context == null || (resources = context.getResources()) == null) {
                return;
            }
            Dialog dialog3 = this.dialog;
            ConstraintLayout constraintLayout = dialog3 != null ? (ConstraintLayout) dialog3.findViewById(R.id.cl_container) : null;
            if (constraintLayout != null) {
                // Rounded mode uses the r4_white_bot drawable and otherwise r4_white. The null
                // theme loads the drawable without theme attributes.
                constraintLayout.setBackground(ResourcesCompat.getDrawable(resources, isRounded ? R.drawable.r4_white_bot : R.drawable.r4_white, null));
            }
        }
    }
}
