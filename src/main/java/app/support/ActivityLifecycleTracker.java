/*
 * Holds process-wide lifecycle-tracking state in static fields and starts tracking at most once by
 * handing off to the Facebook SDK's own ActivityLifecycleTracker. The codelessStarted flag gates
 * startTracking, while lock serializes cancelCurrentTask's reads and writes of currentFuture.
 * currentSession and currentFuture are volatile, so a thread that reads them sees the latest
 * reference another thread stored.
 */
package app.support;

import android.app.Activity;
import android.app.Application;

import com.facebook.appevents.internal.SessionInfo;
import com.facebook.internal.c1;
import com.facebook.internal.e1;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActivityLifecycleTracker {
    public static int activityCount;
    public static long activityStartTime;
    public static volatile SessionInfo currentSession;
    public static WeakReference<Activity> recentActivity;
    public static volatile ScheduledFuture<?> currentFuture;
    public static String applicationId;
    public static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();
    public static final String TAG;
    public static final ScheduledExecutorService executor;
    public static final Object lock;
    public static final AtomicInteger openActivityCount;
    public static final AtomicBoolean codelessStarted;

    static {
        String canonicalName = ActivityLifecycleTracker.class.getCanonicalName();
        // getCanonicalName returns null for local or anonymous classes, so the literal name is
        // used as the tag in that case.
        TAG = canonicalName == null ? "com.facebook.appevents.internal.ActivityLifecycleTracker" : canonicalName;
        // A single-thread scheduler runs queued tasks one at a time, in submission order.
        executor = Executors.newSingleThreadScheduledExecutor();
        lock = new Object();
        openActivityCount = new AtomicInteger(0);
        codelessStarted = new AtomicBoolean(false);
    }

    public static final UUID getCurrentSessionId() {
        UUID sessionId = null;
        if (currentSession != null) {
            // Copies the volatile field into a local, so the null check and the getSessionId call
            // act on the same object even if another thread replaces the session between them.
            SessionInfo session = currentSession;
            if (session != null) {
                sessionId = session.getSessionId();
            }
        }
        return sessionId;
    }

    public static final void startTracking(Application application, String applicationId2) {
        // compareAndSet lets only the first caller through; later or concurrent calls return
        // without registering the listener again or changing applicationId.
        if (!codelessStarted.compareAndSet(false, true)) {
            return;
        }
        e1.a(c1.CodelessEvents, ConsentChangeListener.INSTANCE);
        applicationId = applicationId2;
        com.facebook.appevents.internal.ActivityLifecycleTracker.startTracking(application, applicationId2);
    }

    public final void cancelCurrentTask() {
        synchronized (lock) {
            if (currentFuture != null) {
                ScheduledFuture<?> future = currentFuture;
                if (future != null) {
                    // Passing false lets a task that is already running finish rather than
                    // interrupting it.
                    future.cancel(false);
                }
            }
            currentFuture = null;
        }
    }
}
