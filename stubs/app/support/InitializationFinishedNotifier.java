// Stands in for MoPub's anonymous Runnable in CompositeSdkInitializationListener
// (com.mopub.common.CompositeSdkInitializationListener$1), under the name its copy
// CountdownInitializationListener uses: tells the delegate once, then drops it.
package app.support;

import com.mopub.common.SdkInitializationListener;

public final class InitializationFinishedNotifier implements Runnable {
    private final CountdownInitializationListener owner;

    public InitializationFinishedNotifier(CountdownInitializationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SdkInitializationListener delegate = owner.delegate;
        if (delegate != null) {
            delegate.onInitializationFinished();
            owner.delegate = null;
        }
    }
}
