package app.support;

public final class ConsentChangeListener implements com.facebook.internal.a1 {
    public static final ConsentChangeListener INSTANCE = new ConsentChangeListener();

    @Override // com.facebook.internal.a1
    public final void a(boolean enabled) {
        ActivityLifecycleTracker activityLifecycleTracker = ActivityLifecycleTracker.INSTANCE;
        if (enabled) {
            ActivityLogger activityLogger = ActivityLogger.INSTANCE;
            if (!CrashGuard.isObjectCrashing(ActivityLogger.class)) {
                try {
                    ActivityLogger.pendingRequest.set(true);
                    return;
                } catch (Throwable throwable) {
                    CrashGuard.handleThrowable(throwable, ActivityLogger.class);
                    return;
                }
            }
            return;
        }
        ActivityLogger activityLogger2 = ActivityLogger.INSTANCE;
        if (!CrashGuard.isObjectCrashing(ActivityLogger.class)) {
            try {
                ActivityLogger.pendingRequest.set(false);
            } catch (Throwable throwable) {
                CrashGuard.handleThrowable(throwable, ActivityLogger.class);
            }
        }
    }
}
