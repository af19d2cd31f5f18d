/*
 * Runnable that adds a stored Firebase provider to a LazySet when run, so the addition can be
 * scheduled on an executor.
 */
package app.support;

import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.LazySet;
import com.google.firebase.inject.Provider;

public final class RegisterComponentTask implements Runnable {
    public final LazySet lazySet;
    public final Provider provider;

    public RegisterComponentTask(LazySet lazySet, Provider provider) {
        this.lazySet = lazySet;
        this.provider = provider;
    }

    @Override
    public final void run() {
        LazySet lazySet = this.lazySet;
        Provider provider = this.provider;
        int runtimeFlag = ComponentRuntime.a;
        // The provider joins the set only when run executes, not at construction.
        lazySet.add(provider);
    }
}
