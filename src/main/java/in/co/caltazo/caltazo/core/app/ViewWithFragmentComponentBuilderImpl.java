/*
 * Builds the view-with-fragment component. The view method rejects null, stores the View and
 * returns the builder for chaining. The build method throws unless view ran first, then returns a
 * new, empty component that is not given the view.
 */
package in.co.caltazo.caltazo.core.app;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
  public View view;

  @Override
  public final ViewWithFragmentComponentBuilder view(View view) {
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public final ViewWithFragmentComponent build() {
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ViewWithFragmentComponentImpl();
  }
}
