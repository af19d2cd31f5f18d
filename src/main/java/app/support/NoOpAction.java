package app.support;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpAction extends LambdaBase implements Function0 {
	/**
	 * This is a shared stateless instance. Invoking it does nothing but return Unit.
	 */
	public static final NoOpAction INSTANCE = new NoOpAction();

	@Override
	public Object invoke() {
		return Unit.INSTANCE;
	}

	public NoOpAction() {
		super(0);
	}
}
