package app.support;

import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreOwnerSupplier extends LambdaBase implements NoArgFunction {
    public final NoArgFunction initializer;

    public ViewModelStoreOwnerSupplier(NoArgFunction initializer) {
        super(0);
        this.initializer = initializer;
    }

    @Override
    public Object invoke() {
        // Throws ClassCastException if the initializer returns anything other than a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.initializer.invoke();
    }
}
