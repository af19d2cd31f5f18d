// Stands in for the one process-wide state AdsHolder creates in the ad-network copies; the copies
// read no member of it.
package app.support;

public final class SharedState {
}
