package app.support;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerSupplier extends Lambda implements NoArgFunction {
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
