/*
 * Opens language selection by observing the current-language LiveData of the fragment's
 * UserSettingViewModel, using a fresh LanguageDialogObserver on each click.
 */
package app.support;

import android.view.View;

import com.valsanor.timewarp.ui.viewmodel.UserSettingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageFragment fragment;
    private LanguageDialogObserver dialogObserver;

    public LanguageClickListener(LanguageFragment languageFragment) {
        this.fragment = languageFragment;
    }

    @Override
    public final void onClick(View view) {
        LanguageFragment languageFragment = this.fragment;
        int defaultState = LanguageFragment.$stable;
        Intrinsics.checkNotNullParameter(languageFragment, "this$0");
        // Removing the previous observer first keeps only one observer from this listener
        // attached, so repeated clicks do not stack dialog observers.
        if (this.dialogObserver != null) {
            ((UserSettingViewModel) languageFragment.viewModel.getValue()).getCurrentLanguage()
                    .removeObserver(this.dialogObserver);
        }
        // The fragment is the lifecycle owner, so LiveData delivers its latest value to the new
        // observer once the fragment is active.
        this.dialogObserver = new LanguageDialogObserver(languageFragment);
        ((UserSettingViewModel) languageFragment.viewModel.getValue()).getCurrentLanguage()
                .observe(languageFragment, this.dialogObserver);
    }
}
