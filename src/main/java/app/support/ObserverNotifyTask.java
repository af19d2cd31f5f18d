/*
 * Runnable that delivers one buffer provider state to a single observer, taken as the key of a map
 * entry, by calling onNewData when the task runs.
 */
package app.support;

import androidx.camera.core.impl.Observable;
import androidx.camera.video.internal.BufferProvider;

import java.util.Map;

public final class ObserverNotifyTask implements Runnable {
    public final Map.Entry entry;
    public final BufferProvider.State state;

    public ObserverNotifyTask(Map.Entry entry, BufferProvider.State state) {
        this.entry = entry;
        this.state = state;
    }

    @Override
    public final void run() {
        Map.Entry entry = this.entry;
        BufferProvider.State state = this.state;
        ((Observable.Observer) entry.getKey()).onNewData(state);
    }
}
