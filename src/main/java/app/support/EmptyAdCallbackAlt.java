/*
 * Second shared no-op Function0 with the same behaviour: invoke returns Unit, and
 * showVideoPreviewAd passes INSTANCE as the last callback to loadNativeFullScreenAds.
 */
package app.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAdCallbackAlt extends Lambda implements Function0 {
   public static final EmptyAdCallbackAlt INSTANCE;

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }

   public EmptyAdCallbackAlt() {
      super(0);
   }

   static {
      EmptyAdCallbackAlt instance = new EmptyAdCallbackAlt();
      INSTANCE = instance;
   }
}
