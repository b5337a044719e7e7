/*
 * Builder for an activity's retained component; it needs no input beyond the application
 * component, so build() can be called at once.
 */
package in.co.caltazo.caltazo.core.app;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {

  public final AppComponent applicationComponent;

  public ActivityRetainedBuilder(AppComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  @Override
  public ActivityRetainedComponent build() {
    return new ActivityRetainedComponentImpl(applicationComponent);
  }
}
