/*
 * Supplies EventStoreConfig.DEFAULT through the injection Provider interface, and fails fast if
 * that value is null.
 */
package app.support;

import java.util.Objects;
import javax.inject.Provider;

public final class DefaultInstanceProvider implements Provider {
    @Override
    public final Object get() {
        // A null DEFAULT raises NullPointerException with this message instead of injecting null.
        return Objects.requireNonNull(EventStoreConfig.DEFAULT, "Cannot return null from a non-@Nullable @Provides method");
    }
}
