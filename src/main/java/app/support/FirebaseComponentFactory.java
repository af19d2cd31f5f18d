/*
 * Firebase component factory that first initializes the transport runtime with the container's
 * Context and then returns a transport for the default destination. Initialization must come
 * before getInstance.
 */
package app.support;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class FirebaseComponentFactory implements ComponentFactory {

    public static final FirebaseComponentFactory INSTANCE = new FirebaseComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        CctTransportRuntime.initialize((Context) componentContainer.get(Context.class));
        return CctTransportRuntime.getInstance().createTransport(TransportDestination.DEFAULT_DESTINATION);
    }
}
