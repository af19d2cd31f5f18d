/*
 * Supplies the host activity's ViewModelStore as a zero-argument function, so ViewModels reached
 * through it are scoped to the activity and not to the fragment.
 */
package app.support;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke()
    {
        // The store is resolved on every call, so the fragment must be attached when this runs.
        Object obj = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(obj, "requireActivity().viewModelStore");
        return (ViewModelStore)obj;
    }

    public ActivityViewModelStoreProvider(Fragment fragment1)
    {
        super(0);
        fragment = fragment1;
    }
}
