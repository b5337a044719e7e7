/*
 * Registers UserProfileViewModel for Hilt's view model lookup in two halves. BindsModule puts the
 * instance into a string-keyed ViewModel map in the view model component. KeyModule adds the same
 * string to a key set in the activity-retained component.
 */
package in.co.caltazo.caltazo.ui.userprofile;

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
    topLevelClass = UserProfileViewModel.class
)
public final class UserProfileViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {

    /**
     * The map key is the class's fully qualified name and is the same string KeyModule.provide()
     * returns, so the two entries line up.
     */
    @Binds
    @IntoMap
    @StringKey("in.co.caltazo.caltazo.ui.userprofile.UserProfileViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(UserProfileViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "in.co.caltazo.caltazo.ui.userprofile.UserProfileViewModel";
    }
  }
}
