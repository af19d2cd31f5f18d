/*
 * Fragment base that builds its Hilt component lazily, wraps its context and layout inflater in a
 * FragmentContextWrapper, and runs inject when attached. generatedComponent creates the
 * FragmentComponentManager once under componentLock. Both onAttach overloads set up the context
 * wrapper before calling inject, and the injected flag lets inject's body run only once.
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

import dagger.hilt.internal.UnsafeCasts;


import java.util.Objects;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Kept volatile so the read in generatedComponent outside the lock sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean contextReady;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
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
        // Returns null only while the base context is null and contextReady is false. Otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // contextReady is set only when the wrapper is first created, from the base context at
            // that moment.
            this.contextReady = ViewUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The cast throws ClassCastException if the manager yields a component of another
            // type.
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
            FragmentInjector target = (FragmentInjector) UnsafeCasts.unsafeCast(this);
            // Nothing is injected into this fragment; only the component is checked.
            Objects.requireNonNull((FragmentComponentImpl) component);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater super_GetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper around the original inflater, so views inflated
        // for this fragment get the fragment-bound context.
        return super_GetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(super_GetLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If the fragment is attached again to a different activity, the existing wrapper would
        // point at the old one. This check rejects that case instead of reusing the wrapper.
        ViewUtils.checkState(contextWrapper == null || FragmentComponentManager.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
