/*
 * When called, releases the holder's resource. If shouldRelease then reports true, it also closes
 * the resource and resets count to zero.
 */
package app.support;

import java.util.concurrent.Callable;

public class ResourceReleaser implements Callable {

    public final ResourceHolder target;

    public ResourceReleaser(ResourceHolder mediaSourceHolder) {
        this.target = mediaSourceHolder;
    }

    @Override
    public Object call() throws Exception {
        // Locking the holder makes the release, the close and the count reset atomic with respect
        // to other code synchronized on it.
        synchronized (this.target) {
            if (this.target.resource != null) {
                this.target.releaseResource();
                if (this.target.shouldRelease()) {
                    this.target.closeResource();
                    this.target.count = 0;
                }
            }
        }
        return null;
    }
}
