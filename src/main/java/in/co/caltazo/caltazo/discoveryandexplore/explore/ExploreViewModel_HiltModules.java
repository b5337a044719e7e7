/*
 * Registers ExploreViewModel with Hilt's view model lookup in two halves keyed by the same
 * class-name string. BindsModule is installed in the ViewModelComponent and puts the view model
 * into the HiltViewModelMap under that key. KeyModule is installed in the
 * ActivityRetainedComponent and adds the key to the HiltViewModelMap.KeySet. The two strings must
 * stay identical for the lookup to pair them.
 */
package in.co.caltazo.caltazo.discoveryandexplore.explore;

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
    topLevelClass = ExploreViewModel.class
)
public final class ExploreViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @StringKey("in.co.caltazo.caltazo.discoveryandexplore.explore.ExploreViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ExploreViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey value above character for character.
      return "in.co.caltazo.caltazo.discoveryandexplore.explore.ExploreViewModel";
    }
  }
}
