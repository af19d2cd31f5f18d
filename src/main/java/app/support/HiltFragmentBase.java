/*
 * Base fragment that supplies a lazily created Hilt component manager and a wrapped context.
 * getContext and both onAttach variants go through initContextWrapper, which builds the
 * FragmentContextWrapper only once. inject then runs at most once per instance, guarded by the
 * injected flag. Inflaters are cloned into a fresh wrapper so inflated views see this fragment's
 * component context. The Activity variant of onAttach checks that a repeated attach uses the same
 * activity.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManager;


import java.util.Objects;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean contextInitialized;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltFragmentBase(int contentId) {
        super(contentId);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so that two threads racing past the first check do
                // not both create a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and no wrapper has been marked
        // initialized. Otherwise it ensures the wrapper exists and returns it.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Built once; later calls keep the wrapper around the first base context.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            // Once this is true, getContext returns the wrapper even after super.getContext()
            // becomes null.
            this.contextInitialized = ViewUtils.isContextInitialized(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the component is fetched, so repeated attach calls skip this
            // block.
            this.injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) this.generatedComponent();
            // This cast requires the subclass to be PreviewFragment; any other subclass throws
            // ClassCastException here.
            PreviewFragment fragment = (PreviewFragment) this;
            Objects.requireNonNull((FragmentComponentImpl) component);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injection, so getContext already returns it while
        // injection runs.
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the new inflater in its own FragmentContextWrapper instead of reusing
        // contextWrapper.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));

    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails when a wrapper already exists and unwraps to a different activity than the one now
        // attaching.
        ViewUtils.checkState(wrapper == null || FragmentComponentManager.unwrapActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

}
