/*
 * Marks its owner as no longer showing when the dialog is dismissed, and does nothing when the
 * owner is null.
 */
package app.support;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
   public final DialogStateListener owner;

   public DialogDismissListener(DialogStateListener owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      DialogStateListener owner = this.owner;
      if (owner != null) {
         owner.setShowing(false);
      }
   }
}
