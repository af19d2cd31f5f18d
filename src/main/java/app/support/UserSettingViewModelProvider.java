/*
 * Provider that builds a new UserSettingViewModel on every get call, fetching the
 * TrendingDataSource from the wrapped provider each time.
 */
package app.support;

import com.valsanor.timewarp.ui.viewmodel.UserSettingViewModel;
import javax.inject.Provider;

public final class UserSettingViewModelProvider implements Provider {
    public final Provider<TrendingDataSource> repositoryProvider;

    public UserSettingViewModelProvider(Provider<TrendingDataSource> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public Object get() {
        TrendingDataSource repository = this.repositoryProvider.get();
        return new UserSettingViewModel(repository);
    }
}
