/*
 * Supplies ActivityRetainedLifecycle to Hilt by delegating to the lifecycle module's factory. It
 * holds no state, so one instance can serve every request for the value.
 */
package unnamed;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import javax.inject.Provider;

/**
 * Hilt: provides the lifecycle of one activity-retained component. Each get() makes a new one;
 * the component keeps the first.
 */
public final class RetainedLifecycleProvider implements Provider<ActivityRetainedLifecycle> {
  @Override
  public ActivityRetainedLifecycle get() {
    return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
  }
}
