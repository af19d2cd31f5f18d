/*
 * Provides an AssetPackService by choosing between two wrapped providers, based on the context
 * that the first provider holds. Both candidates are wrapped as SessionHandles, but only the
 * selected one is asked for its value. A null result fails with a NullPointerException carrying
 * the Dagger-style message.
 */
package app.support;

import android.content.Context;

import java.util.Objects;

public final class ContextAwareProvider implements ValueProvider {
    public final ValueProvider contextSource;
    public final ValueProvider primaryProvider;
    public final ValueProvider fallbackProvider;

    public ContextAwareProvider(ValueProvider contextSource,
                                ValueProvider primaryProvider,
                                ValueProvider fallbackProvider) {
        this.contextSource = contextSource;
        this.primaryProvider = primaryProvider;
        this.fallbackProvider = fallbackProvider;
    }

    @Override
    public final Object provide() {
        // The context source must be a ProviderHolder; any other ValueProvider makes this cast
        // throw ClassCastException.
        Context context = ((ProviderHolder) contextSource).getContext();

        SessionHandle selectedService;
        SessionHandle primaryService = ServiceProvider.lazy(primaryProvider);
        SessionHandle fallbackService = ServiceProvider.lazy(fallbackProvider);

        // The fallback provider is used once a value exists for this context
        if (ValueUtils.fromContext(context) == null) {
            selectedService = primaryService;
        } else {
            selectedService = fallbackService;
        }
        // The chosen handle must be a ServiceProvider whose value is an AssetPackService,
        // otherwise one of these casts throws.
        AssetPackService result =
                (AssetPackService) ((ServiceProvider) selectedService).provide();
        // Enforces the non-null contract of a @Provides method, so callers never receive null.
        Objects.requireNonNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
