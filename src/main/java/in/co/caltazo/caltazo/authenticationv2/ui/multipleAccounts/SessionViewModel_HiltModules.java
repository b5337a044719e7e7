/*
 * Registers SessionViewModel with Hilt's view model lookup. BindsModule, installed in
 * ViewModelComponent, puts the view model into the HiltViewModelMap under its fully qualified
 * class name. KeyModule, installed in ActivityRetainedComponent, adds that same name to the map's
 * key set.
 */
package in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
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

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {

    /**
     * This string key and the value returned by KeyModule.provide are the same class name, which
     * is how the map entry and the key set line up.
     */
    @Binds
    @IntoMap
    @StringKey("in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SessionViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel";
    }
  }
}
