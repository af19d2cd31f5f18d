/*
 * Base fragment that connects to Hilt. It builds a FragmentComponentManager lazily on the first
 * generatedComponent call. It wraps the fragment's context and layout inflater in
 * FragmentContextWrapper so views reach the fragment's component. Both onAttach overloads set up
 * the wrapper and then call inject, which runs once; the Activity overload also checks that a
 * reattach uses the same activity. The default ViewModel factory is passed through
 * ViewUtils.wrapFactory.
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

public abstract class HiltFragmentBase3 extends BaseFragment implements GeneratedComponentManager {

  public ContextWrapper contextWrapper;
  public boolean contextInjected;
  public final Object componentLock = new Object();
  public volatile FragmentComponentManager componentManager;
  public boolean injected = false;


  public HiltFragmentBase3(int i) {
    super(i);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. The volatile field lets the unlocked first read see a fully built
    // manager, and the second check under componentLock stops two threads from each creating one.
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
    // Returns null before attach when there is no injected context; otherwise it creates the
    // wrapper on demand.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewUtils.wrapFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    // The wrapper is created once and later attaches keep it, which is why onAttach(Activity)
    // checks that the activity matches.
    if (contextWrapper == null) {
      contextWrapper =
          new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      // Computed from the base context at the moment the wrapper is created.
      contextInjected = ViewUtils.isHiltContext(super.getContext());
    }
  }

  public void inject() {
    // The flag means repeated onAttach calls inject only once.
    if (!injected) {
      injected = true;
      // The casts check the component and fragment types.
      FragmentComponentImpl injector = (FragmentComponentImpl) generatedComponent();
      // A subclass other than WatchVideoFragment throws ClassCastException at this cast.
      WatchVideoFragment fragment = (WatchVideoFragment) this;
      Objects.requireNonNull((FragmentComponentImpl) injector);
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every inflation wraps the inflater in a new FragmentContextWrapper.
    return inflater.cloneInContext(
        new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when an existing wrapper unwraps to a different activity than the new one, for example
    // when a retained fragment is reattached to a recreated activity.
    ViewUtils.checkState(
        contextWrapper == null
            || FragmentComponentManager.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

}
