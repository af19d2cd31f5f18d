/*
 * Hilt's activity-level graph: built from the service builder, it makes its own view builder and
 * hands the application, the view-model keys and that builder to Hilt's default view-model factory
 * whenever the activity or a fragment asks for one.
 */
package app.support;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * An activity's part of the object graph (Hilt's activity component): it gives the activity and
 * its fragments the view-model factory.
 */
public final class ActivityComponentHolder implements GeneratedComponent, GeneratedEntryPoint, DefaultViewModelFactories.ActivityEntryPoint {
    public final ServiceComponentBuilder serviceBuilder;
    public final ViewComponentBuilder viewBuilder;
    public final ActivityComponentHolder parentHolder = this;

    public ActivityComponentHolder(ServiceComponentBuilder serviceBuilder) {
        this.serviceBuilder = serviceBuilder;
        this.viewBuilder = new ViewComponentBuilder(serviceBuilder);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call makes a new factory from the application held by serviceBuilder, the
        // view-model keys that viewBuilder lists, and viewBuilder itself.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(serviceBuilder.application, viewBuilder.getViewModelKeys(), viewBuilder);
    }
}
