/*
 * Registers SessionViewModel with Hilt's view model support. BindsModule enters the instance into
 * the view model map in ViewModelComponent, and KeyModule places the same name in the key set of
 * ActivityRetainedComponent; the two must match.
 */
package in.co.caltazo.caltazo.authentication;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = SessionViewModel.class
)
public final class SessionViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    /**
     * Keyed by the fully qualified class name, the name Hilt uses to look the view model up.
     */
    @Binds
    @IntoMap
    @StringKey("in.co.caltazo.caltazo.authentication.SessionViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SessionViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Static, so Dagger calls it without creating the module.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "in.co.caltazo.caltazo.authentication.SessionViewModel";
    }
  }
}
