/*
 * Supplies the hosting activity's default ViewModel factory when invoked as a no-argument Kotlin
 * function, so the factory is looked up at call time rather than when the lambda is created.
 */
package app.support;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final /* synthetic */ class ActivityViewModelFactoryLambda extends Lambda implements Function0 {
    public final /* synthetic */ Fragment fragment;

    public /* synthetic */ ActivityViewModelFactoryLambda(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public Object invoke() {
        // requireActivity throws if the fragment is not attached to an activity, so invoke must
        // run only after attachment.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
