/*
 * Acts as both the builder and the built component for the view-model scope: savedStateHandle and
 * build both return this same object. getHiltViewModelMap builds, on each call, a map from each
 * view model's class name to a provider fed with data-source providers from the service builder.
 * HiltViewModelFactory looks up that map when a view model is requested.
 */
package app.support;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.valsanor.timewarp.ui.viewmodel.LocalDataViewModel;
import com.valsanor.timewarp.ui.viewmodel.TrendingViewModel;
import com.valsanor.timewarp.ui.viewmodel.UserSettingViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view models' part of the object graph (Hilt's view-model component and its builder): each
 * view model the app has, by class name, made by its factory from the app-wide data sources.
 */
public final class ViewComponentBuilder implements ViewModelComponentBuilder, ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Source of the data-source providers that each view-model provider below is built with.
     */
    public final ServiceComponentBuilder serviceBuilder;

    public ViewComponentBuilder(ServiceComponentBuilder serviceBuilder) {
        this.serviceBuilder = serviceBuilder;
    }

    /**
     * The keys come from a newly built map, so the set holds the three class names put there.
     */
    public Set<String> getViewModelKeys() {
        return getHiltViewModelMap().keySet();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // A new map with new provider objects is built on every call.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        // The raw Provider cast lets each typed provider sit in a map of Provider<ViewModel>.
        map.put(UserSettingViewModel.class.getName(), (Provider) new UserSettingViewModelProvider(serviceBuilder.trendingDataSourceProvider));
        map.put(TrendingViewModel.class.getName(), (Provider) new TrendingViewModelFactory2(serviceBuilder.mediaDataSourceProvider, serviceBuilder.trendingDataSourceProvider, serviceBuilder.settingsDataSourceProvider));
        map.put(LocalDataViewModel.class.getName(), (Provider) new LocalDataViewModelFactory(serviceBuilder.mediaDataSourceProvider, serviceBuilder.settingsDataSourceProvider));
        return map;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // The handle is dropped; none of the three providers built here takes one.
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // The builder and the component are one object, so build hands back this same instance.
        return this;
    }
}
