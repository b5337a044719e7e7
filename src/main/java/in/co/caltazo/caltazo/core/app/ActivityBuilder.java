/*
 * Collects the activity for one activity-scope component, then creates an ActivityComponentImpl
 * tied to the same application and retained components that created this builder; activity(...)
 * must be called before build().
 */
package in.co.caltazo.caltazo.core.app;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ActivityBuilder implements ActivityComponentBuilder {

  public final AppComponent applicationComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public Activity activity;

  public ActivityBuilder(AppComponent applicationComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    // A null activity fails here with a NullPointerException, not later at build().
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public ActivityComponent build() {
    // If activity(...) was never called, this throws IllegalStateException before any component is
    // created.
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new ActivityComponentImpl(applicationComponent, activityRetainedComponent);
  }
}
