/*
 * Builds a Firebase A/B testing component from a component container, giving it the application
 * context and a provider for the analytics connector.
 */
package app.support;

import android.content.Context;

import com.google.firebase.abt.component.AbtComponent;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AbtComponentFactory implements ComponentFactory {
    /**
     * One shared instance is enough because create keeps no state between calls.
     */
    public static final AbtComponentFactory INSTANCE = new AbtComponentFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new AbtComponent(
                container.get(Context.class),
                container.getProvider(AnalyticsConnector.class)
        );
    }
}
