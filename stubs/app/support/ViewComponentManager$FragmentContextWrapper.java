// Stands in for Hilt's ViewComponentManager.FragmentContextWrapper under its binary name, which
// the compiled code uses.
package app.support;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public class ViewComponentManager$FragmentContextWrapper extends ViewComponentManager.FragmentContextWrapper {
    public ViewComponentManager$FragmentContextWrapper(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public ViewComponentManager$FragmentContextWrapper(LayoutInflater inflater, Fragment fragment) {
        super(inflater, fragment);
    }
}
