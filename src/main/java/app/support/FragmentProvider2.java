/*
 * Supplies the captured fragment itself as a no-argument function, for code that expects a
 * function producing the fragment.
 */
package app.support;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider2 extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public FragmentProvider2(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
