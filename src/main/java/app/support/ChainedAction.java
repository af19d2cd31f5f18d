/*
 * Wraps a Kotlin action in a Function0 that runs it and returns Unit.
 */
package app.support;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ChainedAction extends Lambda implements Function0 {
	public final Function0<Unit> action;

	@Override
	public Object invoke() {
		this.action.invoke();
		return Unit.INSTANCE;
	}

	public ChainedAction(Function0<Unit> prev) {
		super(0);
		this.action = prev;
	}
}
