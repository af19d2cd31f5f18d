/*
 * Consent listener that sets ActivityLogger's pending-request flag to match the new state: true
 * when enabled, false when disabled. Each branch is guarded by CrashShieldHandler, so nothing is
 * done while ActivityLogger is marked crashing and any throwable is handed to the handler instead
 * of propagating.
 */
package app.support;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class ConsentChangeListener implements com.facebook.internal.a1 {
    public static final ConsentChangeListener INSTANCE = new ConsentChangeListener();

    @Override // com.facebook.internal.a1
    public final void a(boolean enabled) {
        ActivityLifecycleTracker activityLifecycleTracker = ActivityLifecycleTracker.INSTANCE;
        // The enabled branch always returns early so the disabled branch below runs only for
        // false.
        if (enabled) {
            ActivityLogger activityLogger = ActivityLogger.INSTANCE;
            if (!CrashShieldHandler.isObjectCrashing(ActivityLogger.class)) {
                try {
                    ActivityLogger.pendingRequest.set(true);
                    return;
                } catch (Throwable throwable) {
                    CrashShieldHandler.handleThrowable(throwable, ActivityLogger.class);
                    return;
                }
            }
            return;
        }
        ActivityLogger activityLogger2 = ActivityLogger.INSTANCE;
        if (!CrashShieldHandler.isObjectCrashing(ActivityLogger.class)) {
            try {
                ActivityLogger.pendingRequest.set(false);
            } catch (Throwable throwable) {
                CrashShieldHandler.handleThrowable(throwable, ActivityLogger.class);
            }
        }
    }
}
