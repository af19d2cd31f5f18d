/*
 * Fragment base that gives Hilt a lazily built component manager, wraps the fragment's context and
 * layout inflater in FragmentContextWrapper, and injects once on attach. Both onAttach overloads
 * create the context wrapper before injecting. The Activity overload also checks that a wrapper
 * left from an earlier attach still belongs to the same activity.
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

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked read in generatedComponent() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;
    public boolean contextInjected;

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no base context and no injected flag there is nothing to wrap, so null is returned
        // instead of a wrapper around null.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.getFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Built only once, so later calls keep the first wrapper and flag even if the base context
        // changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextInjected = ViewUtils.isContextFixDisabled(super.getContext());
        }
    }

    public boolean injected = false;

    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            // The casts require the component to be a FragmentComponentImpl and this fragment to
            // be a MediaGalleryFragment; any other subclass fails with ClassCastException here.
            FragmentComponentImpl component = (FragmentComponentImpl) this.generatedComponent();
            MediaGalleryFragment fragment = (MediaGalleryFragment) this;
            Objects.requireNonNull((FragmentComponentImpl) component);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the superclass inflater in a new FragmentContextWrapper on each call and clones
        // the inflater onto that wrapper.
        return result.cloneInContext(new ViewComponentManager.FragmentContextWrapper(result, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        ViewUtils.checkState(contextWrapper == null || FragmentComponentManager.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }
}
