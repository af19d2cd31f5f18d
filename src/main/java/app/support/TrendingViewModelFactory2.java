package app.support;

import com.valsanor.timewarp.repository.DataSourceRepository;
import com.valsanor.timewarp.ui.viewmodel.TrendingViewModel;

public final class TrendingViewModelFactory2 implements Provider2 {
    public final Provider2<DataSourceRepository> mediaProvider;
    public final Provider2<TrendingDataSource> trendingProvider;
    public final Provider2<SettingsDataSource> settingsProvider;

    public TrendingViewModelFactory2(
            Provider2<DataSourceRepository> mediaProvider,
            Provider2<TrendingDataSource> trendingProvider,
            Provider2<SettingsDataSource> settingsProvider) {
        this.mediaProvider = mediaProvider;
        this.trendingProvider = trendingProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Every call builds a new TrendingViewModel from fresh provider lookups, taken in media,
     * trending, settings order. Nothing is cached here.
     */
    @Override
    public Object get() {
        DataSourceRepository media = mediaProvider.get();
        TrendingDataSource trending = trendingProvider.get();
        SettingsDataSource settings = settingsProvider.get();
        return new TrendingViewModel(media, trending, settings);
    }
}
