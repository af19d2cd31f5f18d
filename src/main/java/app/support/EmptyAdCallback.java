/*
 * Shared no-argument Kotlin function that does nothing and returns Unit; the static block builds
 * the single INSTANCE, which showVideoPreviewAd passes to ConfigAds as a callback.
 */
package app.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-op callback returning Unit; one shared instance.
 */
public final class EmptyAdCallback extends Lambda implements Function0 {
   public static final EmptyAdCallback INSTANCE;

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }

   public EmptyAdCallback() {
      super(0);
   }

   static {
      EmptyAdCallback instance = new EmptyAdCallback();
      INSTANCE = instance;
   }
}
