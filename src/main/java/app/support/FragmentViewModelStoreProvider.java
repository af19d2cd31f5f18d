/*
 * Supplies the view model store of the activity hosting a fragment, so view models fetched through
 * it are shared by every fragment in that activity.
 */
package app.support;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public Object invoke() {
      // requireActivity throws IllegalStateException when the fragment is not attached, so this
      // must only run while it is attached.
      ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
      return viewModelStore;
   }

   public FragmentViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
