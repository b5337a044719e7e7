/*
 * Lets LikesBottomSheet receive its dependencies from a fragment-level component. On attach, the
 * fragment builds a context wrapper once. It then reaches the component through componentManager,
 * which creates a FragmentComponentManager lazily, and calls injectLikesBottomSheet through the
 * LikesBottomSheet_GeneratedInjector interface. getContext and the layout inflater both hand out
 * wrapped contexts, so views and code under the fragment reach the same component. The default
 * view-model factory is wrapped as well.
 */
package in.co.caltazo.caltazo.feed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for LikesBottomSheet. It attaches a fragment component, wraps the
 * context and injects fields once on attach.
 */
public abstract class Hilt_LikesBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * This is null until the first onAttach. initContextWrapper sets it, and nothing here clears it
   * afterwards.
   */
  public ContextWrapper contextWrapper;

  /**
   * This is captured together with the wrapper. getContext reads it to decide whether to answer
   * null after the fragment is detached.
   */
  public boolean contextFixDisabled;

  /**
   * This is created on first use by componentManager. The lock object below guards only that
   * creation.
   */
  public volatile FragmentComponentManager datasourceComponentManager;

  public final Object datasourceComponentManagerLock = new Object();

  /**
   * Once this is true it stays true for the life of the fragment instance.
   */
  public boolean injected = false;

  public Hilt_LikesBottomSheet() {
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Both onAttach overloads call inject; the injected flag limits this to one injection.
    inject();
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching to a different activity fails, because the wrapper and component are tied to the
    // first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  public final void initContextWrapper() {
    // The wrapper is built once and kept for the fragment's lifetime.
    if (contextWrapper == null) {
      // super.getContext is used here because calling the overridden getContext would recurse back
      // into this method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless the context fix is disabled. In that case the old wrapper
    // is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The parent inflater is kept, and only its context is swapped for the wrapper.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the wrapped context, so they can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Every call goes through componentManager, so whichever caller comes first creates the
    // manager.
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field makes the created manager visible to other
    // threads.
    if (datasourceComponentManager == null) {
      synchronized (datasourceComponentManagerLock) {
        if (datasourceComponentManager == null) {
          datasourceComponentManager = createComponentManager();
        }
      }
    }
    return datasourceComponentManager;
  }

  /**
   * This runs only from componentManager, under the lock. It is public and non-final, so a
   * subclass can supply a different manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a reentrant call does not inject twice.
      injected = true;
      ((LikesBottomSheet_GeneratedInjector) generatedComponent()).injectLikesBottomSheet(UnsafeCasts.<LikesBottomSheet>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The fragment's own default factory is passed in as the delegate rather than being discarded.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
