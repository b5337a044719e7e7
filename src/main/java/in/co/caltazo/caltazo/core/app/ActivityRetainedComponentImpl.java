/*
 * Holds one ActivityRetainedLifecycle for its whole life and gives each new ActivityBuilder both
 * itself and the application component.
 */
package in.co.caltazo.caltazo.core.app;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import unnamed.RetainedLifecycleProvider;

public final class ActivityRetainedComponentImpl extends CaltaZo_HiltComponents.ActivityRetainedC {

  public final AppComponent applicationComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent = this;

  public final Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

  public ActivityRetainedComponentImpl(AppComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
    // DoubleCheck caches the first value from RetainedLifecycleProvider, so every
    // getActivityRetainedLifecycle() call on this component returns the same lifecycle object,
    // even across threads.
    this.activityRetainedLifecycleProvider = DoubleCheck.provider(new RetainedLifecycleProvider());
  }

  /**
   * Returns a new builder on each call; all of these builders share this retained component.
   */
  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityBuilder(applicationComponent, activityRetainedComponent);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return activityRetainedLifecycleProvider.get();
  }
}
