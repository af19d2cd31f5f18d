package app.support;

import com.valsanor.timewarp.ui.viewmodel.UserSettingViewModel;

public final class UserSettingViewModelProvider implements Provider2 {
    public final Provider2<TrendingDataSource> repositoryProvider;

    public UserSettingViewModelProvider(Provider2<TrendingDataSource> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public Object get() {
        // Each get fetches the repository again and builds a new view model.
        TrendingDataSource repository = this.repositoryProvider.get();
        return new UserSettingViewModel(repository);
    }
}
