/*
 * Provider that builds a new LocalDataViewModel on every get call, taking a DataSourceRepository
 * and a SettingsDataSource from the two injected providers in that order; whether those
 * dependencies are shared instances depends on the providers.
 */
package app.support;

import com.valsanor.timewarp.repository.DataSourceRepository;
import com.valsanor.timewarp.ui.viewmodel.LocalDataViewModel;
import javax.inject.Provider;

public final class LocalDataViewModelFactory implements Provider {
    public final Provider<DataSourceRepository> repositoryProvider;
    public final Provider<SettingsDataSource> dataSourceProvider;

    public LocalDataViewModelFactory(Provider<DataSourceRepository> repositoryProvider, Provider<SettingsDataSource> dataSourceProvider) {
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
