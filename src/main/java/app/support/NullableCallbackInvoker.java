/*
 * Wraps an optional Kotlin no-argument callback as a Function0.
 */
package app.support;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** Invokes the callback only if it is non-null. */
public final class NullableCallbackInvoker extends Lambda implements Function0 {

  public final Function0<Unit> callback;

  public NullableCallbackInvoker(Function0<Unit> callback) {
    super(0);
    this.callback = callback;
  }

  @Override
  public Object invoke() {
    Function0<Unit> cb = this.callback;
    if (cb != null) {
      cb.invoke();
      // Unit is returned after a call and null when no callback was set, so callers can tell the
      // two cases apart.
      return Unit.INSTANCE;
    }
    return null;
  }
}
