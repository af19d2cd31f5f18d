/*
 * Supplies the host activity's default ViewModel creation extras on demand for a fragment.
 * requireActivity throws IllegalStateException when the fragment is not attached, so invoke must
 * run only while it is attached.
 */
package app.support;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityExtras extends Lambda implements Function0 {
    public final Fragment fragment;

    public RequireActivityExtras(Function0 function0, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
