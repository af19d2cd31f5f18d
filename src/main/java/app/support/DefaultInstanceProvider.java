package app.support;

import java.util.Objects;

/**
 * Supplies EventStoreConfig.DEFAULT and throws NullPointerException if it is null.
 */
public final class DefaultInstanceProvider implements Provider2 {
    @Override
    public final Object get() {
        return Objects.requireNonNull(EventStoreConfig.DEFAULT, "Cannot return null from a non-@Nullable @Provides method");
    }
}
