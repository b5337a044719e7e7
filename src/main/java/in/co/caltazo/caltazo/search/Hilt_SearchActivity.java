/*
 * Injects dependencies into a SearchActivity through Hilt. The constructor registers a
 * context-available listener built from this instance. inject() asks the activity's component to
 * fill the SearchActivity's fields.
 */
package in.co.caltazo.caltazo.search;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import in.co.caltazo.caltazo.SessionActivity;

import unnamed.SearchActivityContextListener;

public abstract class Hilt_SearchActivity extends SessionActivity {
  public boolean injected = false;

  public Hilt_SearchActivity() {
    super();
    addOnContextAvailableListener(new SearchActivityContextListener(this));
  }

  @Override
  public void inject() {
    // The flag makes later calls do nothing, so each instance is injected at most once. The casts
    // need this object to be a SearchActivity whose component implements
    // SearchActivity_GeneratedInjector, or a ClassCastException is thrown.
    if (!injected) {
      injected = true;
      ((SearchActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSearchActivity(UnsafeCasts.<SearchActivity>unsafeCast(this));
    }
  }
}
