package app.support;

import com.valsanor.timewarp.repository.DataSourceRepository;
import com.valsanor.timewarp.ui.viewmodel.LocalDataViewModel;

/**
 * Builds a new LocalDataViewModel on every get(). Both dependencies are fetched from their
 * providers at call time.
 */
public final class LocalDataViewModelFactory implements Provider2 {
    public final Provider2<DataSourceRepository> repositoryProvider;
    public final Provider2<SettingsDataSource> dataSourceProvider;

    public LocalDataViewModelFactory(Provider2<DataSourceRepository> repositoryProvider, Provider2<SettingsDataSource> dataSourceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public Object get() {
        DataSourceRepository source = this.repositoryProvider.get();
        SettingsDataSource settings = this.dataSourceProvider.get();
        return new LocalDataViewModel(source, settings);
    }
}
