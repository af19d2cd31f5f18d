package app.support;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.support.cj4;
import app.support.lk4;
import app.support.qg4;

/**
 * Supplies the ViewModel factory. It uses the owner's default factory when the owner provides one,
 * and otherwise the fragment's own.
 */
public final class FragmentViewModelFactoryLambda extends LambdaBase implements cj4 {
    public final Fragment fragment;
    public final qg4 ownerProvider;

    @Override
    public Object invoke() {
        HasDefaultViewModelProviderFactory factory = null;

        ViewModelStoreOwner owner = FragmentViewModelLazyKt._access$viewModels$lambda_1(this.ownerProvider);
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factory = (HasDefaultViewModelProviderFactory)owner;
        }

        // If the owner does not implement HasDefaultViewModelProviderFactory or returns null, the
        // fragment's factory is used.
        ViewModelProvider.Factory result = (factory != null) ? factory.getDefaultViewModelProviderFactory() : null;
        ViewModelProvider.Factory defaultFactory = result;
        if (result == null) {
            defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
        }

        lk4.d(defaultFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultFactory;
    }

    public FragmentViewModelFactoryLambda(Fragment fragment, qg4 ownerProvider) {
        super(0);
        this.fragment = fragment;
        this.ownerProvider = ownerProvider;
    }
}
