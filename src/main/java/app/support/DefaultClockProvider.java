package app.support;

public final class DefaultClockProvider implements InstanceProvider {
    @Override
    public Object get() {
        // Returns a new DefaultClock on every call; nothing is cached.
        return new DefaultClock();
    }
}
