/*
 * Registers FriendsViewModel with Hilt's view-model lookup in two parts that must use the same
 * string. BindsModule puts the view model into the view-model component's map, keyed by its class
 * name. KeyModule adds that name to the key set in the activity-retained component.
 */
package in.co.caltazo.caltazo.friendship;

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
    topLevelClass = FriendsViewModel.class
)
public final class FriendsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("in.co.caltazo.caltazo.friendship.FriendsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FriendsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey in BindsModule exactly, or the key set entry and the map entry
      // no longer line up.
      return "in.co.caltazo.caltazo.friendship.FriendsViewModel";
    }
  }
}
