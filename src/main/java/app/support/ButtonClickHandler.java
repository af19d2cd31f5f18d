/*
 * Turns a view click into state 2 on the listener it was given; if that listener is null, the
 * click is ignored.
 */
package app.support;

import android.view.View;

public final class ButtonClickHandler implements View.OnClickListener {
   public final DialogStateListener callback;

   @Override
   public final void onClick(View it) {
     DialogStateListener adsClickCallback = this.callback;
     if (adsClickCallback != null) {
       adsClickCallback.onStateChanged(2);
     }
   }

   public ButtonClickHandler(DialogStateListener adsClickCallback) {
     super();
     this.callback = adsClickCallback;
   }
}
