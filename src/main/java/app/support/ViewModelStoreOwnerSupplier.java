/*
 * A no-argument function that calls the wrapped initializer on every invoke and casts its result
 * to ViewModelStoreOwner. Nothing is cached, and a result of any other type fails the cast.
 */
package app.support;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerSupplier extends Lambda implements Function0 {
    public final Function0 initializer;

    public ViewModelStoreOwnerSupplier(Function0 initializer) {
        super(0);
        this.initializer = initializer;
    }

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) this.initializer.invoke();
    }
}
