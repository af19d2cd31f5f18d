package app.support;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The view-model owner of a `by viewModels()` delegate: whatever the owner producer returns.
 */
public final class ViewModelOwnerProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelOwnerProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
