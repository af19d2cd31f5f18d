/*
 * Supplies the view model that holds an activity-retained component. Both create overloads lead to
 * one ActivityRetainedComponentViewModel, built around a ViewModelCreator whose entry comes from
 * an entry point looked up on the stored context.
 */
package app.support;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

public class ActivityRetainedViewModelFactory implements ViewModelProvider.Factory {

    public final Context appContext;

    /**
     * The component manager argument is ignored. Only the context is kept, and create later uses
     * it to find the entry point.
     */
    public ActivityRetainedViewModelFactory(ActivityRetainedComponentManager activityRetainedComponentManager, Context context) {
        this.appContext = context;
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return FactoryHelper.createWithExtras(this, modelClass, extras);
    }

    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The entry point is looked up again on every call, so each created view model gets a
        // fresh ViewModelCreator, whose second argument is passed as null.
        ViewModelEntry viewModelEntry =
                ((ViewModelEntry) EntryPointAccessor.getEntryPoint(this.appContext, ViewModelEntryPoint.class)).entry;
        ViewModelCreator viewModelCreator = new ViewModelCreator(viewModelEntry, null);
        return (T) new ActivityRetainedComponentManager.ActivityRetainedComponentViewModel(viewModelCreator);
    }

}
