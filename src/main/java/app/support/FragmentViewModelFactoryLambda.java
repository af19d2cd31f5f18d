/*
 * Supplies a ViewModelProvider.Factory for a fragment. It resolves the lazily provided store owner
 * and uses that owner's default factory when it offers one, otherwise the fragment's own default
 * factory.
 */
package app.support;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryLambda extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy ownerProvider;

    @Override
    public Object invoke() {
        HasDefaultViewModelProviderFactory factory = null;

        // getValue resolves the Lazy on first invoke, and later invocations get the same cached
        // owner.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerProvider.getValue());
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factory = (HasDefaultViewModelProviderFactory)owner;
        }

        ViewModelProvider.Factory result = (factory != null) ? factory.getDefaultViewModelProviderFactory() : null;
        ViewModelProvider.Factory defaultFactory = result;
        // The fallback is used when the owner does not implement
        // HasDefaultViewModelProviderFactory or returns null from it.
        if (result == null) {
            defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
        }

        // Fails with an exception carrying this message if the fallback factory is also null.
        Intrinsics.checkNotNullExpressionValue(defaultFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultFactory;
    }

    public FragmentViewModelFactoryLambda(Fragment fragment, Lazy ownerProvider) {
        super(0);
        this.fragment = fragment;
        this.ownerProvider = ownerProvider;
    }
}
