/*
 * Supplies the CreationExtras for a view model. It resolves the lazy owner and uses that owner's
 * default creation extras when the owner implements HasDefaultViewModelProviderFactory. Otherwise
 * it returns CreationExtras.Empty.
 */
package app.support;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelExtrasProvider extends Lambda implements Function0 {
    public final Lazy ownerRef;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerRef.getValue());
        HasDefaultViewModelProviderFactory factory;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factory = null;
        }
        CreationExtras creationExtras = null;
        if (factory != null) {
            creationExtras = factory.getDefaultViewModelCreationExtras();
        }
        // A factory that returns null extras also falls back to Empty, so invoke never returns
        // null.
        return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
    }

    /**
     * The producer argument is not stored, so it is never consulted.
     */
    public DefaultViewModelExtrasProvider(Function0 producer, Lazy ownerRef) {
        super(0);
        this.ownerRef = ownerRef;
    }
}
