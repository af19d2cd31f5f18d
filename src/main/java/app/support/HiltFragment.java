/*
 * Fragment base that supplies a Hilt fragment component and wraps its context so that lookups go
 * through that component. Both onAttach overloads build the context wrapper first and then run
 * inject, and the injected flag limits inject to one run. The component manager is created on the
 * first generatedComponent call, under componentLock. getContext, onGetLayoutInflater and the
 * default ViewModel factory all route through the Hilt helpers.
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

public abstract class HiltFragment extends BaseFragment
    implements GeneratedComponentManager {

  /**
   * Builds the wrapper only once; hiltContextReady records whether the base context was ready at
   * that moment.
   */
  public final void initContextWrapper() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
      hiltContextReady = ViewUtils.isContextReady(super.getContext());
    }
  }

  /**
   * Volatile, so that the double-checked locking in generatedComponent hands a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public HiltFragment(int layoutRes) {
    super(layoutRes);
  }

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

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // With no base context and no ready wrapper from an earlier call, null is returned rather than
    // a wrapper built around a null context.
    if (super.getContext() == null && !hiltContextReady) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  public ContextWrapper componentContext;

  public boolean hiltContextReady;

  public void inject() {
    // Both onAttach overloads call this, so the flag keeps the work to a single run for each
    // instance.
    if (!injected) {
      injected = true;
      FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) generatedComponent();
      // The casts only check the component and fragment types; nothing is injected here.
      MediaChildFragment fragment = (MediaChildFragment) this;
      Objects.requireNonNull((FragmentComponentImpl) fragmentComponent);
    }
  }

  public boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with the component-aware wrapper, so views inflated by this fragment
    // get that wrapper as their context.
    return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Fails when a second attach brings a different activity than the one the existing wrapper was
    // built on.
    ViewUtils.checkState(
        contextWrapper == null
            || FragmentComponentManager.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewUtils.getViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
