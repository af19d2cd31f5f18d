// Stands in for the interface ExtraCallbacks extends; it declares no member.
package app.support;

public interface CallbacksBase {
}
