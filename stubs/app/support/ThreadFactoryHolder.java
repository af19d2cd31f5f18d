// Stands in for the thread factory that hands PriorityRunnable to its threads; PriorityRunnable
// takes it and keeps nothing of it.
package app.support;

public final class ThreadFactoryHolder {
}
