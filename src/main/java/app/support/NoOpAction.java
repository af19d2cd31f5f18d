/*
 * Shared stateless Function0 that does nothing and returns Unit, for use wherever an action is
 * required but none should run.
 */
package app.support;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
	public static final NoOpAction INSTANCE = new NoOpAction();

	@Override
	public Object invoke() {
		return Unit.INSTANCE;
	}

	public NoOpAction() {
		super(0);
	}
}
