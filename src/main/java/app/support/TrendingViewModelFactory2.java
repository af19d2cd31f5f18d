/*
 * A Provider that creates a new trending view model on each get call. It first pulls a media
 * repository, a trending data source and a settings data source from their own providers, in that
 * order. Whether those dependencies are shared or fresh depends on the providers that are
 * injected.
 */
package app.support;

import com.valsanor.timewarp.repository.DataSourceRepository;
import com.valsanor.timewarp.ui.viewmodel.TrendingViewModel;
import javax.inject.Provider;

public final class TrendingViewModelFactory2 implements Provider {
    public final Provider<DataSourceRepository> mediaProvider;
    public final Provider<TrendingDataSource> trendingProvider;
    public final Provider<SettingsDataSource> settingsProvider;

    public TrendingViewModelFactory2(
            Provider<DataSourceRepository> mediaProvider,
            Provider<TrendingDataSource> trendingProvider,
            Provider<SettingsDataSource> settingsProvider) {
        this.mediaProvider = mediaProvider;
        this.trendingProvider = trendingProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        DataSourceRepository media = mediaProvider.get();
        TrendingDataSource trending = trendingProvider.get();
        SettingsDataSource settings = settingsProvider.get();
        return new TrendingViewModel(media, trending, settings);
    }
}
