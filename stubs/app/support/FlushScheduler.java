// Stands in for the Facebook SDK's com.facebook.appevents.codeless.ViewIndexingTrigger, which
// ActivityLogger (a copy of CodelessManager) only creates.
package app.support;

public final class FlushScheduler {
}
