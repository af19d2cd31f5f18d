/*
 * Wraps heartbeat registration as a Callable so it can run on an executor; call registers a
 * heartbeat on the calling thread and returns null.
 */
package app.support;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.concurrent.Callable;

public final class HeartBeatCallable implements Callable {
    public final DefaultHeartBeatController heartBeatController;

    public HeartBeatCallable(DefaultHeartBeatController heartBeatController) {
        this.heartBeatController = heartBeatController;
    }

    @Override
    public final Object call() {
        this.heartBeatController.registerHeartBeat();
        return null;
    }
}
