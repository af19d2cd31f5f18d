/*
 * Keeps a reference-counted binding to a remote Android service for a set of in-flight tasks.
 * bindTask registers a task's completion source, increments the connection count and posts a bind
 * step to a handler thread shared by every connector with the same tag. unbindTask removes the
 * source and posts an unbind once the count reaches zero, or if it was already zero. If the binder
 * dies, each still-attached task is failed with a RemoteException and the set is cleared. Calls to
 * bindTask and unbindTask must be paired so that the count matches the number of active calls.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class RemoteServiceConnector {
    /**
     * Keyed by tag, with one Handler per tag shared across all connector instances; entries are
     * never removed.
     */
    public static final Map handlerMap = new HashMap();
    public final TaggedLogger logger;
    public final String tag;
    public final Context context;
    public final List pendingTasks = new ArrayList();
    @Nullable
    public IInterface remoteService;
    /**
     * Holds the listener weakly, so this connector does not keep it alive.
     */
    public final WeakReference callbackRef;
    @GuardedBy("attachedRemoteTasksLock")
    public final Set attachedRemoteTasks = new HashSet();
    public final BinderConverter connectionFactory;
    public final Object attachedRemoteTasksLock = new Object();
    public boolean isBound;
    public final Intent bindIntent;
    @Nullable
    public ServiceConnection serviceConnection;
    public final IBinder.DeathRecipient deathRecipient = new BinderDeathHandler(this);
    @GuardedBy("attachedRemoteTasksLock")
    public final AtomicInteger connectionCount = new AtomicInteger(0);


    public RemoteServiceConnector(Context context, TaggedLogger logger, String str, Intent intent, BinderConverter binderConverter, @Nullable ConnectionListener connectionListener) {
        this.context = context;
        this.logger = logger;
        this.tag = str;
        this.bindIntent = intent;
        this.connectionFactory = binderConverter;
        this.callbackRef = new WeakReference(connectionListener);
    }


    // One shared handler thread per service tag
    public final Handler getHandler() {
        Handler handler;
        Map map = handlerMap;
        synchronized (map) {
            if (!map.containsKey(this.tag)) {
                // Named after the tag and started before getLooper is called, because getLooper
                // returns null for a thread that has not started.
                HandlerThread handlerThread = new HandlerThread(this.tag, 10);
                handlerThread.start();
                map.put(this.tag, new Handler(handlerThread.getLooper()));
            }
            handler = (Handler) map.get(this.tag);
        }
        return handler;
    }

    public final void bindTask(ErrorReportingTask errorReportingTask, @Nullable TaskCompletionSourceWrapper completionSourceWrapper) {
        synchronized (this.attachedRemoteTasksLock) {
            // Registered before the count changes, so a binder death right after this still
            // reaches the task.
            this.attachedRemoteTasks.add(completionSourceWrapper);
            completionSourceWrapper.source.addCompletionListener(new CollectionRemovalListener(this, completionSourceWrapper));
        }
        synchronized (this.attachedRemoteTasksLock) {
            // For example, the first call sees 0 and only increments, while a second call sees 1
            // and logs that the service is already connected; the bind task is posted in both
            // cases.
            if (this.connectionCount.getAndIncrement() > 0) {
               logger.info("Already connected to the service.");
            }
        }
        ServiceBindTask serviceBindTask = new ServiceBindTask(this, errorReportingTask.errorCallback, errorReportingTask);
        getHandler().post(serviceBindTask);

    }

    public final void unbindTask(TaskCompletionSourceWrapper completionSourceWrapper) {
        synchronized (this.attachedRemoteTasksLock) {
            this.attachedRemoteTasks.remove(completionSourceWrapper);
        }
        synchronized (this.attachedRemoteTasksLock) {
            // For example, with two open calls the count goes from 2 to 1 and the connection stays
            // open, and the last call goes from 1 to 0 and posts the unbind; if the count is
            // already 0 it is not decremented and an unbind is still posted.
            if (this.connectionCount.get() > 0 && this.connectionCount.decrementAndGet() > 0) {
                logger.debug("Leaving the connection open for other ongoing calls.");
                return;
            }
        }
        ServiceUnbindTask serviceUnbindTask = new ServiceUnbindTask(this);
        getHandler().post(serviceUnbindTask);
    }

    public final void notifyBinderDied() {
        synchronized (this.attachedRemoteTasksLock) {
            for (TaskCompletionSourceWrapper taskCompletionSourceWrapper : (Set<TaskCompletionSourceWrapper>) this.attachedRemoteTasks) {
                // Every attached task gets the same message, the tag followed by " : Binder has
                // died.".
                taskCompletionSourceWrapper.trySetException(new RemoteException(String.valueOf(this.tag).concat(" : Binder has died.")));
            }
            // Cleared under the same lock, so bindTask cannot add a task between the failing loop
            // and the clear.
            this.attachedRemoteTasks.clear();
        }
    }
}
