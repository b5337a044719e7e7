/*
 * Gives NotificationFragment its Hilt component. A lazily created FragmentComponentManager
 * supplies the generated component, and onAttach wraps the context and then injects the fields
 * once. getContext and onGetLayoutInflater hand out wrapped contexts, so views and lookups see the
 * fragment's component. getDefaultViewModelProviderFactory sends ViewModel creation through Hilt's
 * factory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import in.co.caltazo.caltazo.ui.fragments.NotificationFragment;
import in.co.caltazo.caltazo.ui.fragments.NotificationFragment_GeneratedInjector;

/**
 * Hilt base of NotificationFragment: wraps its context with the fragment component and fills its
 * injected fields (the executor) on attach.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first attach and is kept after that, which is why onAttach(Activity)
   * checks that the wrapper belongs to the new activity.
   */
  public ContextWrapper contextWrapper;
  /**
   * Read once together with the wrapper; when true, getContext still returns the wrapper while the
   * fragment is detached.
   */
  public boolean fragmentGetContextFixDisabled;
  /**
   * Volatile so that a manager created by one thread is seen whole by the unlocked read in
   * componentManager.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Guards the creation of componentManager; using its own object avoids locking on the fragment.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so later attaches skip the injector.
   */
  public boolean injected = false;

  public final void initContextWrapper() {
    // The wrapper is created once, and the context fix flag is read at the same time. Later
    // attaches reuse both.
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Returns null while detached, unless the fragment get-context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    // Makes sure the wrapper exists even if getContext runs before onAttach has created it.
    initContextWrapper();
    return contextWrapper;
  }

  public void inject() {
    // Both onAttach overloads call inject; the flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      ((NotificationFragment_GeneratedInjector) generatedComponent()).injectNotificationFragment(UnsafeCasts.<NotificationFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Injection comes after the wrapper is set up, so any getContext call made during injection
    // returns the wrapper.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapped with this fragment's component.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field creates the manager once, even with concurrent
    // callers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Can be overridden to replace how the manager is built; componentManager calls it at most once
   * per fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Each call goes through componentManager, so the first call creates the manager.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, so ViewModels that Hilt does not provide still come
    // from the default factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A retained fragment reattached to a different activity would keep a wrapper for the old one,
    // so this throws IllegalStateException instead.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after the check, so an existing wrapper is reused only when it belongs to this
    // activity.
    initContextWrapper();
    inject();
  }
}
