/*
 * Zero-argument Kotlin function returning the host activity's default ViewModelProvider.Factory.
 * Invoking it while the fragment is detached throws from requireActivity.
 */
package app.support;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFactoryGetterAlt extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentFactoryGetterAlt(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory;
        factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        return factory;
    }
}
