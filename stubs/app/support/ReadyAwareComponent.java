// Stands in for the component ReadyRunnable marks ready and then refreshes; the refresh is the
// component's own.
package app.support;

public abstract class ReadyAwareComponent {
    public boolean ready;

    public abstract void refresh();
}
