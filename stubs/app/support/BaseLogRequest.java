// Stands in for backend-cct's abstract com.google.android.datatransport.cct.internal.LogRequest,
// the base the LogRequest copy (its AutoValue implementation) extends; the copy declares its own
// fields, so the base carries no members.
package app.support;

public abstract class BaseLogRequest {
}
