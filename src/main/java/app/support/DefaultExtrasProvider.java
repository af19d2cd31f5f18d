/*
 * Supplies CreationExtras for view-model creation. invoke resolves the owner from ownerLazy and
 * uses its default creation extras when the owner implements HasDefaultViewModelProviderFactory;
 * otherwise it returns CreationExtras.Empty.
 */
package app.support;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class DefaultExtrasProvider extends Lambda implements Function0{
    public final Lazy ownerLazy;

    @Override
    public CreationExtras invoke() {
        // The owner is read from the lazy when invoke runs, not when the provider is constructed.
        final ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        CreationExtras result = null;
        final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if ((hasDefaultViewModelProviderFactory != null)) {
            result = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }

        // Covers both an owner without a default factory and one whose default extras are null, so
        // the result is never null.
        if (result == null) {
            result = CreationExtras.Empty.INSTANCE;
        }

        return  result;
    }



    public DefaultExtrasProvider(Function0 initializerProducer, Lazy ownerLazy) {
        // Arity 0 marks this Kotlin lambda as a zero-argument function, matching Function0.
        super(0);
        this.ownerLazy = ownerLazy;
    }
}
