// Stands in for Hilt's dagger.hilt.android.internal.managers.ViewComponentManager, whose
// FragmentContextWrapper constructors are package-private: the wrapper is Hilt's own, made through
// its public FragmentComponentManager.createContextWrapper.
package app.support;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class ViewComponentManager {
    private ViewComponentManager() {
    }

    public static class FragmentContextWrapper extends ContextWrapper {
        public FragmentContextWrapper(Context base, Fragment fragment) {
            super(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, fragment));
        }

        public FragmentContextWrapper(LayoutInflater inflater, Fragment fragment) {
            super(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, fragment));
        }
    }
}
