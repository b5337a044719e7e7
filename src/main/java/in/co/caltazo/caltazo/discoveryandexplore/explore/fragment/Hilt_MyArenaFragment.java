/*
 * Base class that gives a MyArenaFragment Hilt injection. Attaching wraps the host context, a
 * FragmentComponentManager is created on first demand, and the fragment component injects the
 * fragment at most once per instance. The same wrapper is returned from getContext, and inflaters
 * are cloned onto Hilt-aware wrappers. The default ViewModelProvider factory goes through Hilt.
 * The lifecycle order matters: onAttach sets up the wrapper and injects before the fragment's
 * later callbacks use them.
 */
package in.co.caltazo.caltazo.discoveryandexplore.explore.fragment;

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

@SuppressWarnings({"unchecked", "rawtypes", "deprecation"})
public abstract class Hilt_MyArenaFragment extends Fragment implements GeneratedComponentManagerHolder {
  // Lazily assigned under componentManagerLock. Volatile makes the double-checked read in
  // componentManager() see a complete object.
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  // Assigned on first ensureContextWrapper call and kept for the fragment's lifetime; it is the
  // basis of the same-activity check in onAttach(Activity).
  public ContextWrapper contextWrapper;

  // Captured at the same moment as the wrapper. When true, getContext keeps returning the wrapper
  // even without a host context.
  public boolean contextFixDisabled;

  // Prevents repeated attaches from running injection more than once.
  public boolean injected = false;

  /**
   * Creates this object. Must be called by subclasses' constructors.
   */
  public Hilt_MyArenaFragment() {
    super();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The check accepts either no wrapper yet or a wrapper whose activity is the one now
    // attaching. Any other activity fails the check, since injected members were tied to the
    // first.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public final void ensureContextWrapper() {
    // A no-op after the first call. super.getContext() is used because the overridden getContext
    // calls this method.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Host context missing and flag false gives null. Host context missing and flag true falls
    // through to the retained wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater gets its own wrapper, so views inflated from it resolve through the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  // Subclass hook; it is invoked once, from inside the lock in componentManager().
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first null test avoids locking on every call. The second one, under the lock, keeps
    // racing threads from creating separate managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // Setting the flag first makes nested calls return immediately. The cast needs a component
      // implementing MyArenaFragment_GeneratedInjector and assumes this object is a
      // MyArenaFragment.
      injected = true;
      ((MyArenaFragment_GeneratedInjector) generatedComponent()).injectMyArenaFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to Hilt's fragment factory, which falls back to super's factory for view models
    // Hilt does not know.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
