/*
 * Zero-argument Kotlin lambda that returns the ViewModelStore of the fragment's host activity, so
 * ViewModels resolved through it are scoped to the activity. requireActivity throws if the
 * fragment is not attached.
 */
package app.support;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreProvider2 extends Lambda implements Function0 {
    public FragmentViewModelStoreProvider2(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public final Fragment fragment;

}
