/*
 * Resolver for CallbackToFutureAdapter that passes the zoom state and the future's completer to
 * the zoom control's d method.
 */
package app.support;

import androidx.camera.camera2.internal.ZoomControl;
import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ZoomRatioResolver implements CallbackToFutureAdapter.Resolver {
   public final ZoomControl zoomControl;
   public final ZoomState zoomState;

   public ZoomRatioResolver(ZoomControl zoomControl, ZoomState zoomState) {
      this.zoomControl = zoomControl;
      this.zoomState = zoomState;
   }

   @Override
   public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
      this.zoomControl.d(this.zoomState, completer);
      // CallbackToFutureAdapter uses the returned string only as a debug tag for the future.
      return "setZoomRatio";
   }
}
