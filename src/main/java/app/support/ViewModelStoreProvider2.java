/*
 * Zero-argument function that returns the ViewModelStore of the fragment's host activity, so view
 * models obtained through it are scoped to that activity. requireActivity throws if the fragment
 * is not attached when the function is invoked.
 */
package app.support;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider2 extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider2(Fragment fragment){
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(){
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        return viewModelStore;
    }

}
