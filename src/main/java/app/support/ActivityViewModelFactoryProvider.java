/*
 * Supplies the host activity's default ViewModel factory to a fragment as a zero-argument
 * function. The activity is looked up again on each invoke, so this may only run while the
 * fragment is attached.
 */
package app.support;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke()
    {
        // requireActivity throws IllegalStateException when the fragment is detached, rather than
        // returning null.
        Object obj = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(obj, "requireActivity().defaultViewModelProviderFactory");
        return (ViewModelProvider.Factory)obj;
    }

    public ActivityViewModelFactoryProvider(Fragment fragment1)
    {
        super(0);
        fragment = fragment1;
    }
}
