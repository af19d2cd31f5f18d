// Stands in for the Facebook SDK's CrashShieldHandler under another name the copies use; see CrashGuard.
package app.support;

public final class CrashShieldGuard extends CrashGuard {
    private CrashShieldGuard() {
    }
}
