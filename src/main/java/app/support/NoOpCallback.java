package app.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * A Function0 implementation that does nothing and returns Unit.
 */
public final class NoOpCallback extends Lambda<Unit> implements Function0<Unit> {

    /**
     * Stateless, so this one instance can serve every caller.
     */
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public NoOpCallback() {
        super(0);
    }
}
