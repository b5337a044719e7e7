/*
 * Injects dependencies into a SearchHistoryActivity through Hilt. The constructor registers a
 * context-available listener built from this instance. inject() asks the activity's component to
 * fill the activity's fields.
 */
package in.co.caltazo.caltazo.search.recentlysearch;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import in.co.caltazo.caltazo.SessionActivity;

import unnamed.SearchHistoryContextListener;

public abstract class Hilt_SearchHistoryActivity extends SessionActivity {
  public boolean injected = false;

  public Hilt_SearchHistoryActivity() {
    super();
    addOnContextAvailableListener(new SearchHistoryContextListener(this));
  }

  @Override
  public void inject() {
    // The flag makes later calls do nothing, so injection runs at most once per instance. The
    // casts throw ClassCastException unless this object is a SearchHistoryActivity whose component
    // implements the matching injector.
    if (!injected) {
      injected = true;
      ((SearchHistoryActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSearchHistoryActivity(UnsafeCasts.<SearchHistoryActivity>unsafeCast(this));
    }
  }
}
