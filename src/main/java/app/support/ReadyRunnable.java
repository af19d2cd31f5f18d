/*
 * Marks the captured component as ready and then refreshes it, so refresh already sees the flag
 * set.
 */
package app.support;

public final class ReadyRunnable implements Runnable {
    public final ReadyAwareComponent owner;

    public ReadyRunnable(ReadyAwareComponent owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ReadyAwareComponent owner = this.owner;
        owner.ready = true;
        owner.refresh();
    }
}
