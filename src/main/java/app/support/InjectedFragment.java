/*
 * Base fragment that provides Hilt dependency injection. It lazily creates one
 * FragmentComponentManager and wraps the host context in a FragmentContextWrapper. It injects once
 * when the fragment is attached. Both onAttach overloads make sure the wrapper exists before
 * calling inject, and the injected flag makes repeated attaches inject only once. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so views and lookups see the Hilt component.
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

public abstract class InjectedFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * This field is volatile because generatedComponent reads it outside the lock. Without that,
     * another thread could see a manager that is only partly built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public ContextWrapper contextWrapper;
    /**
     * This flag is set before the component is looked up, so a second attach skips injection.
     */
    public boolean injected;
    public boolean isInjectedContext;

    public InjectedFragment(int i) {
        super(i);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        FragmentComponentManager fragmentComponentManager;
        // Double-checked locking keeps the check fast after the first call. Within the lock, only
        // one thread creates the manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        fragmentComponentManager = this.componentManager;
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // A fragment with no host context returns null, unless ensureContextWrapper found that
        // ViewUtils.isContextFixDisabled is true. In that case the wrapper is returned even after
        // detach.
        if (super.getContext() == null && !this.isInjectedContext) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once and then reused. A later attach keeps the first wrapper, and
        // onAttach(Activity) checks that it still points at the same activity.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            ViewComponentManager.FragmentContextWrapper contextWrapper =
                new ViewComponentManager.FragmentContextWrapper(context, this);
            this.contextWrapper = contextWrapper;
            this.isInjectedContext = ViewUtils.isContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
            // This cast requires every subclass to be a CameraFragment. Any other subclass throws
            // ClassCastException at its first attach.
            CameraFragment fragment = (CameraFragment) this;
            Objects.requireNonNull((FragmentComponentImpl) component);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper is created around the inflater on every call, so inflated views get a
        // context tied to this fragment.
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper made for one activity fails this check when the fragment is attached to a
        // different activity. The check passes the condition and its message to
        // ViewUtils.checkState.
        ViewUtils.checkState(contextWrapper == null || FragmentComponentManager.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }
}
