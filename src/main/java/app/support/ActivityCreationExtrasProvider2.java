/*
 * Supplies the hosting activity's default ViewModel creation extras as a no-argument function, for
 * fragment-scoped ViewModel lookups.
 */
package app.support;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider2 extends Lambda implements Function0 {
    public final Fragment fragment;

    /**
     * Resolves the activity on every call through requireActivity, so it only works while the
     * fragment is attached. The null check makes a missing extras object fail right here.
     */
    @Override
    public Object invoke() {
        CreationExtras extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
        return extras;
    }

    public ActivityCreationExtrasProvider2(Function0 function, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
