/*
 * Supplies the CreationExtras for a fragment's view model. It resolves the lazily provided store
 * owner and takes its default extras when that owner also offers a default factory.
 */
package app.support;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelExtrasProvider extends Lambda implements Function0 {
   public final Lazy ownerProvider;

   @Override
   public Object invoke() {
      // Reading the Lazy value resolves the owner on first use.
      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerProvider.getValue());
      boolean hasFactory = owner instanceof HasDefaultViewModelProviderFactory;
      CreationExtras extras = null;
      HasDefaultViewModelProviderFactory factory;
      if (hasFactory) {
         factory = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factory = null;
      }

      if (factory != null) {
         extras = factory.getDefaultViewModelCreationExtras();
      }

      // An owner without a default factory, or one that returns null extras, yields
      // CreationExtras.Empty, so callers never receive null.
      return extras == null ? CreationExtras.Empty.INSTANCE : extras;
   }

   /**
    * The ownerProducer argument is accepted but not stored.
    */
   public FragmentViewModelExtrasProvider(Function0 ownerProducer, Lazy ownerProvider) {
      super(0);
      this.ownerProvider = ownerProvider;
   }
}
