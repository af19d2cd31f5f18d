/*
 * Zero-argument Kotlin function that returns the default ViewModel creation extras of the activity
 * hosting the stored fragment. requireActivity throws IllegalStateException if the fragment is not
 * attached when this is invoked, and the result is checked for null.
 */
package app.support;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HostActivityExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public HostActivityExtrasProvider(Function0 function, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        CreationExtras creationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
        return creationExtras;
    }
}
