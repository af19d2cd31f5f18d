/*
 * Supplies the ViewModelProvider.Factory for a ViewModel whose store owner is produced lazily.
 * invoke reads the owner from the Lazy and uses that owner's default factory when it implements
 * HasDefaultViewModelProviderFactory and returns one. Otherwise it falls back to the fragment's
 * default factory, and the result is returned as an Object through Function0.
 */
package app.support;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryLambda2 extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy viewModelOwner;

    public FragmentViewModelFactoryLambda2(Fragment fragment, Lazy viewModelOwner) {
        super(0);
        this.fragment = fragment;
        this.viewModelOwner = viewModelOwner;
    }

    @Override
    public Object invoke() {
        // getValue creates the owner on first use; a value that is not a ViewModelStoreOwner
        // throws ClassCastException here.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.viewModelOwner.getValue());
        HasDefaultViewModelProviderFactory factory = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factory = (HasDefaultViewModelProviderFactory) owner;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory = factory == null ? null : factory.getDefaultViewModelProviderFactory();
        // fall back to the fragment's own factory
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // If neither source produced a factory, this throws NullPointerException, so a null
        // factory is never returned.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
