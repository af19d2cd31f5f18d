package app.support;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider extends LambdaBase implements NoArgFunction {
    public final LazyValue owner;

    public ViewModelStoreProvider(LazyValue lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public Object invoke() {
        // Reads the owner from the lazy on every call. A null store fails the check below.
        ViewModelStore viewModelStore = FragmentViewModelLazyKt._access$viewModels$lambda_1(this.owner).getViewModelStore();
        NullChecks.checkValueNotNull(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
