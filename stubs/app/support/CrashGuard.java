// Stands in for the Facebook SDK's CrashShieldHandler under the name the copies use
// (isObjectCrashing and its other names isCrashing/isDisabled/isBlocked, handleThrowable).
package app.support;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public class CrashGuard {
    protected CrashGuard() {
    }

    public static boolean isObjectCrashing(Object o) {
        return CrashShieldHandler.isObjectCrashing(o);
    }

    public static boolean isCrashing(Object o) {
        return CrashShieldHandler.isObjectCrashing(o);
    }

    public static boolean isDisabled(Object o) {
        return CrashShieldHandler.isObjectCrashing(o);
    }

    public static boolean isBlocked(Object o) {
        return CrashShieldHandler.isObjectCrashing(o);
    }

    public static void handleThrowable(Throwable t, Object o) {
        CrashShieldHandler.handleThrowable(t, o);
    }
}
