package in.co.caltazo.caltazo.core.app;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Aggregated module of the ActivityComponent. Every binding it gathers is written out in the component
 * implementations, so it declares none itself.
 */
@Module
@InstallIn(ActivityComponent.class)
public abstract class ActivityModule {
}
