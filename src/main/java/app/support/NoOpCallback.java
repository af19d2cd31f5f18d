package app.support;

/**
 * A Function0 implementation that does nothing and returns Unit.
 */
public final class NoOpCallback extends Lambda implements Function0 {

    /**
     * Stateless, so this one instance can serve every caller.
     */
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpCallback() {
        super(0);
    }
}
