/*
 * Supplies the Hilt component for a fragment and wraps its context so that injection and view
 * inflation see that component. The component manager is created lazily under componentLock with a
 * double-checked read. ensureContext builds the context wrapper once, and both onAttach overloads
 * call ensureContext and then inject, which acts only on its first call.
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

// super class for hilt-injected fragments
public abstract class HiltFragmentBase2 extends BaseFragment implements GeneratedComponentManager {
    /**
     * volatile so the double-checked read in generatedComponent() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Guards inject so that repeated attach calls, through either onAttach overload, do the work
     * only once.
     */
    public boolean injected = false;
    /**
     * Set from Numbers.isHiltContext on the base context when the wrapper is first made;
     * getContext consults it once super.getContext() returns null.
     */
    public boolean contextInitialized;

    public HiltFragmentBase2(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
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
        // Before the first attach both checks hold and null is returned; once a wrapper exists and
        // contextInitialized is true, the wrapper is returned even when the base context is null.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Numbers.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextInitialized = Numbers.isHiltContext(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException unless the generated component is a FragmentComponentImpl.
            Objects.requireNonNull((FragmentComponentImpl) generatedComponent());
            ((LanguageFragment) this).getClass();
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper makes views inflated for this fragment receive the
        // wrapped context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects attaching to a different activity: when a wrapper already exists, the activity
        // it unwraps to must be the one now passed.
        Numbers.checkState(this.contextWrapper == null || FragmentComponentManager.unwrapActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
