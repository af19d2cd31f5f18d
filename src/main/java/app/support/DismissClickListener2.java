/*
 * Click listener that dismisses the Dialog it was built with, whatever view was clicked.
 */
package app.support;

import android.app.Dialog;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener2 implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // Throws if the constructor was given a null dialog, before dismiss is reached.
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        dialog.dismiss();
    }

    public DismissClickListener2(Dialog dialog) {
        this.dialog = dialog;
    }
}
