package in.co.caltazo.caltazo.core.app;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Aggregated module of the SingletonComponent. Every binding it gathers is written out in the component
 * implementations, so it declares none itself.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class SingletonAuxiliaryModule {
}
