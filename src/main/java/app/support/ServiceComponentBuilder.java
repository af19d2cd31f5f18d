/*
 * Builds and holds the app's database and data sources for injection, each created on first
 * request and reused after that. Each getter is synchronized on this component, so two threads
 * asking at once get the same instance. The providers are method references to these getters, so
 * handing out a provider delays creation until get is called.
 */
package app.support;

import android.app.Application;

import com.valsanor.timewarp.db.TimeWarpDatabase;
import com.valsanor.timewarp.repository.DataSourceRepository;

import java.util.Collections;
import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;

/**
 * The app-wide part of the object graph (Hilt's singleton component): one database and one of
 * each data source, made on first use.
 */
public final class ServiceComponentBuilder implements GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final Application application;
    private TimeWarpDatabase database;
    private DataSourceRepository mediaDataSource;
    private SettingsDataSource settingsDataSource;
    private TrendingDataSource trendingDataSource;

    public final Provider<TimeWarpDatabase> databaseProvider = this::database;
    public final Provider<DataSourceRepository> mediaDataSourceProvider = this::mediaDataSource;
    public final Provider<SettingsDataSource> settingsDataSourceProvider = this::settingsDataSource;
    public final Provider<TrendingDataSource> trendingDataSourceProvider = this::trendingDataSource;

    public ServiceComponentBuilder(Application application) {
        this.application = application;
    }

    public synchronized TimeWarpDatabase database() {
        if (database == null) {
            database = TimeWarpDatabase.create(application);
        }
        return database;
    }

    public synchronized DataSourceRepository mediaDataSource() {
        if (mediaDataSource == null) {
            mediaDataSource = new DataSourceRepository(application);
        }
        return mediaDataSource;
    }

    public synchronized SettingsDataSource settingsDataSource() {
        if (settingsDataSource == null) {
            // The DAO provider reads the database through databaseProvider and the trending DAO
            // comes from database(), so both use the one shared database instance.
            TimeWarpDao dao = (TimeWarpDao) new TimeWarpDaoProvider(databaseProvider).get();
            settingsDataSource = new SettingsDataSource(dao, database().getTrendingDao());
        }
        return settingsDataSource;
    }

    public synchronized TrendingDataSource trendingDataSource() {
        if (trendingDataSource == null) {
            trendingDataSource = new TrendingDataSource(application);
        }
        return trendingDataSource;
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Returns an empty set, so this component supplies no value for Hilt's fragment context
        // flag.
        return Collections.emptySet();
    }
}
