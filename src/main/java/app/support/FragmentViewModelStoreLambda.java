/*
 * Supplies the ViewModelStore of a lazily resolved owner and fails with an exception if that store
 * is null.
 */
package app.support;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreLambda extends Lambda implements Function0 {
    public final Lazy owner;

   @Override
   public Object invoke() {
        // The Lazy value must be a ViewModelStoreOwner, or the cast throws.
        ViewModelStore result = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(result, "owner.viewModelStore");
        return result;
    }

    public FragmentViewModelStoreLambda(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
