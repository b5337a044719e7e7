/*
 * Base class that lets a BestContentFragment take part in Hilt injection. On attach it wraps the
 * host context, lazily creates a FragmentComponentManager, and asks the fragment component to
 * inject the fragment only once per instance. getContext and layout inflaters hand out Hilt-aware
 * wrappers instead of the raw host context. Default ViewModel creation is routed through Hilt's
 * fragment factory. onAttach must run before injection and before the wrapper is relied on.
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
public abstract class Hilt_BestContentFragment extends Fragment implements GeneratedComponentManagerHolder {
  // Volatile together with componentManagerLock gives double-checked lazy creation in
  // componentManager(), so other threads see one fully built manager.
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  // Built once by ensureContextWrapper and never cleared, which is why onAttach(Activity) checks
  // that a later attach targets the same activity.
  public ContextWrapper contextWrapper;

  // Read by getContext. When true, the wrapper is still returned after the host context has gone.
  public boolean contextFixDisabled;

  // Set by inject so that a second onAttach call does not inject the fields again.
  public boolean injected = false;

  /**
   * Creates this object. Must be called by subclasses' constructors.
   */
  public Hilt_BestContentFragment() {
    super();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on a first attach (wrapper null) or a re-attach to the same activity. Attaching to a
    // different activity fails, because the wrapper and injected members belong to the first one.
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
    // Only the first call builds the wrapper. It reads super.getContext() because this class's own
    // getContext calls back into this method and would recurse.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false (for example, before attach or after detach), it
    // returns null. With the flag true, it falls through and returns the wrapper instead.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones each inflater onto a new wrapper around that inflater, so inflated views receive a
    // Hilt-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  // Overridable hook that componentManager() calls at most once per fragment.
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips locking once the field is set. The inner check stops two threads that
    // both saw null from building two managers.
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
      // The flag is set before the call, so a reentrant inject returns at once. The component must
      // implement BestContentFragment_GeneratedInjector, and unsafeCast assumes this object really
      // is a BestContentFragment.
      injected = true;
      ((BestContentFragment_GeneratedInjector) generatedComponent()).injectBestContentFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-registered view models are built through Hilt; others fall back to the factory from
    // super.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
