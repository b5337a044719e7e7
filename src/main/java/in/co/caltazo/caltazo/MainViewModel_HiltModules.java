/*
 * Registers MainViewModel for Hilt's view-model lookup through two modules that must agree on one
 * string key. BindsModule, installed in ViewModelComponent, puts MainViewModel into the view-model
 * map under its fully qualified class name. KeyModule, installed in ActivityRetainedComponent,
 * adds that same name to the key set. Renaming the class, or either string without the other,
 * breaks the match.
 */
package in.co.caltazo.caltazo;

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
    topLevelClass = MainViewModel.class
)
public final class MainViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {

    @Binds
    @IntoMap
    @StringKey("in.co.caltazo.caltazo.MainViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MainViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "in.co.caltazo.caltazo.MainViewModel";
    }
  }
}
