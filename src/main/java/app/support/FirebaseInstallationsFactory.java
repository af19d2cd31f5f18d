/*
 * Factory that Firebase's component container calls to build a FirebaseInstallations object from
 * the container's FirebaseApp and a heartbeat controller provider; the single INSTANCE can be
 * shared.
 */
package app.support;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.heartbeatinfo.HeartBeatController;
import com.google.firebase.installations.FirebaseInstallations;

public final class FirebaseInstallationsFactory implements ComponentFactory {
    public static final FirebaseInstallationsFactory INSTANCE = new FirebaseInstallationsFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // The heartbeat controller is handed over as a Provider, not looked up directly here.
        return new FirebaseInstallations(componentContainer.get(FirebaseApp.class), componentContainer.getProvider(HeartBeatController.class));
    }
}
