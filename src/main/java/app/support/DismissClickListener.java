/*
 * Shared stateless click listener that dismisses the dialog for any button and ignores which
 * button was pressed.
 */
package app.support;

import android.content.DialogInterface;

public final class DismissClickListener implements android.content.DialogInterface.OnClickListener {
   public static final DismissClickListener INSTANCE = new DismissClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int index = TrendingVideoFragment.INITIAL_INDEX;
      dialog.dismiss();
   }
}
