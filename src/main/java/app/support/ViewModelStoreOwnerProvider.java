/*
 * A zero-argument function that calls the wrapped producer and casts the result to
 * ViewModelStoreOwner. A result of any other type fails with ClassCastException.
 */
package app.support;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 producer;

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }

    public ViewModelStoreOwnerProvider(Function0 function0) {
        super(0);
        this.producer = function0;
    }
}
