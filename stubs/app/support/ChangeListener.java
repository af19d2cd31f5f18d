// Stands in for the Play Core review client that MainThreadHandler serves (an R8-named class of
// Play Core 1.9.0); MainThreadHandler uses no member of it.
package app.support;

public interface ChangeListener {
}
