/*
 * A Firebase Provider whose get builds a new HeartBeatInfoStorage for the stored context and store
 * name, so the storage is created only when a value is requested.
 */
package app.support;

import android.content.Context;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatInfoStorage;
import com.google.firebase.inject.Provider;

public final class HeartBeatInfoProvider implements Provider {
    public final Context context;
    public final String storeName;

    public HeartBeatInfoProvider(Context context, String storeName) {
        this.context = context;
        this.storeName = storeName;
    }

    @Override
    public final Object get() {
        Context context = this.context;
        String storeName = this.storeName;

        int unused = DefaultHeartBeatController.a;

        // Nothing is cached; each get call returns a separate storage instance.
        return new HeartBeatInfoStorage(context, storeName);
    }
}
