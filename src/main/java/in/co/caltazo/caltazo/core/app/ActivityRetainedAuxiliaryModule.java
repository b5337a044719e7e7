package in.co.caltazo.caltazo.core.app;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Aggregated module of the ActivityRetainedComponent. Every binding it gathers is written out in the component
 * implementations, so it declares none itself.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class ActivityRetainedAuxiliaryModule {
}
