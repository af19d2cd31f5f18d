/*
 * Kotlin no-argument lambda that, when invoked, shows a new LanguageFragment in the host's
 * fr_container.
 */
package app.support;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ShowPageLambda extends Lambda implements Function0 {
    public final TimewarpFragment host;

    public ShowPageLambda(TimewarpFragment host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        TimewarpFragment host = this.host;
        // An empty Bundle is still set, so the fragment's getArguments is non-null.
        Bundle arguments = new Bundle();
        Fragment fr = new LanguageFragment();
        fr.setArguments(arguments);
        BaseFragment.replaceFragment(host, com.timewarp.timewarpfilter.facescanner.warpscan.R.id.fr_container, fr, false, 4, null);
        // Returns Unit, as a Function0 producing no value must.
        return Unit.INSTANCE;
    }
}
