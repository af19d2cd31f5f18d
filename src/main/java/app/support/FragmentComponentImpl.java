package app.support;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A fragment's part of the object graph (Hilt's fragment component): the view-model factory of
 * its activity. Nothing is injected into the fragments themselves.
 */
public final class FragmentComponentImpl implements GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint {
    public final ServiceComponentBuilder serviceBuilder;
    public final ViewComponentBuilder viewBuilder;
    public final ActivityComponentHolder parentHolder;
    public final Fragment fragment;

    public FragmentComponentImpl(ServiceComponentBuilder serviceBuilder, ViewComponentBuilder viewBuilder, ActivityComponentHolder parentHolder, Fragment fragment) {
        this.serviceBuilder = serviceBuilder;
        this.viewBuilder = viewBuilder;
        this.parentHolder = parentHolder;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return parentHolder.getHiltInternalFactoryFactory();
    }
}
