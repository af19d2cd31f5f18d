/*
 * Base fragment that wires Hilt injection into the fragment lifecycle. On attach it builds a
 * component-aware context wrapper once and then runs injection once. getContext and the layout
 * inflater both hand out wrappers bound to this fragment, and the default ViewModel factory is
 * wrapped as well. The component manager is created lazily under a lock, so generatedComponent
 * always returns the same manager's component. Subclasses must be HostFragment, because inject
 * casts this to that type.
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

public abstract class HiltInjectedFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * When true, getContext keeps returning the wrapper even after super.getContext() has become
     * null.
     */
    public boolean contextInjected;
    /**
     * Makes inject run its body only on the first attach, even though both onAttach overloads call
     * it.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Volatile, so the double-checked creation in generatedComponent() publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;

    public HiltInjectedFragment(int contentLayoutId) {
        super(contentLayoutId);
    }


    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no base context, null is returned unless the flag was set during an earlier attach.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Built only once; a later attach to a different activity is caught by the check in
        // onAttach(Activity) instead of being rebuilt here.
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // Read from the base context, not from the wrapper just created.
            contextInjected = ViewUtils.isContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The first call builds the component through the double-checked manager.
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) this.generatedComponent();
            HostFragment trendingFragment = (HostFragment) this;
            Objects.requireNonNull((FragmentComponentImpl) fragmentComponent);
        }
    }


    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super.onAttach must run first so that super.getContext() is non-null when the wrapper is
        // built, and the wrapper must exist before inject.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Clones the inflater with a wrapper bound to this fragment, so views it inflates see the
        // fragment-scoped context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Rejects a second attach to a different activity, since the existing wrapper would still
        // point at the old one.
        ViewUtils.checkState(contextWrapper == null || FragmentComponentManager.unwrapActivity(contextWrapper) ==
                activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
