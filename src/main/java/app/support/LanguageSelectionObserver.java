package app.support;

import android.app.Activity;
import android.content.Intent;

import com.valsanor.timewarp.model.dto.LanguageDto;
import com.valsanor.timewarp.ui.activity.SplashActivity;
import com.valsanor.timewarp.ui.viewmodel.UserSettingViewModel;

public final class LanguageSelectionObserver extends DialogStateListener {

    public final LanguageDto language;
    public final LanguageFragment fragment;


    public LanguageSelectionObserver(LanguageDto language, LanguageFragment fragment) {
        this.language = language;
        this.fragment = fragment;
    }
    /**
     * Called with the chosen language.
     *
     * If the language wasn't changed, do nothing.
     * Otherwise update the [UserSettingViewModel] with the chosen
     * language (English if none), open [SplashActivity] and finish the current activity.
     */
    @Override
    public void onLanguageSelected(Object languageDto) {
        // A null selection differs from a non-null current language, so it still switches to
        // English and restarts.
        if ((LanguageDto) languageDto != this.language) {
            ((UserSettingViewModel) fragment.viewModel.getValue()).setCurrentLanguage(languageDto != null ?  ((LanguageDto) languageDto) : LanguageDto.ENGLISH);

            Intent intent = new Intent(fragment.requireContext(), SplashActivity.class);

            fragment.requireContext().startActivity(intent);

            // getActivity is null once the fragment is detached; in that case only the splash
            // screen is started.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
