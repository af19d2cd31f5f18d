package app.support;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Owner of the home screen's view models: its activity, so the home screen shares MainActivity's
 * UserSettingViewModel and gets it from the activity's factory.
 */
public final class FragmentOwnerSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.requireActivity();
    }
}
