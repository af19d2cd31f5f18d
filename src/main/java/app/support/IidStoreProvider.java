package app.support;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.local.IidStore;

public final class IidStoreProvider implements Provider {
    public final FirebaseApp app;

    public IidStoreProvider(FirebaseApp app) {
        this.app = app;
    }

    /**
     * A new IidStore is built on every call. Nothing is cached here.
     */
    @Override
    public final Object get() {
        return new IidStore(this.app);
    }
}
