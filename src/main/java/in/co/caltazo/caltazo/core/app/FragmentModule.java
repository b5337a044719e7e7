package in.co.caltazo.caltazo.core.app;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Aggregated module of the FragmentComponent. Every binding it gathers is written out in the component
 * implementations, so it declares none itself.
 */
@Module
@InstallIn(FragmentComponent.class)
public abstract class FragmentModule {
}
