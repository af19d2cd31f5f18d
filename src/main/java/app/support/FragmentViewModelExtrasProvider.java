package app.support;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Supplies creation extras from the view model owner.
 */
public final class FragmentViewModelExtrasProvider extends LambdaBase implements Function0 {
   public final Lazy ownerProvider;

   @Override
   public Object invoke() {
      ViewModelStoreOwner owner = FragmentViewModelLazyKt._access$viewModels$lambda_1(this.ownerProvider);
      // Owners without a default factory get no extras of their own.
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

      // Falls back to CreationExtras.Empty, so the result is never null.
      return extras == null ? CreationExtras.Empty.INSTANCE : extras;
   }

   public FragmentViewModelExtrasProvider(Function0 ownerProducer, Lazy ownerProvider) {
      super(0);
      this.ownerProvider = ownerProvider;
   }
}
