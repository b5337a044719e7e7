/*
 * Makes SharedAuthenticationViewModel findable by Hilt's view model lookup: BindsModule enters it
 * into the ViewModel map in ViewModelComponent, and KeyModule adds the same class name to the key
 * set in ActivityRetainedComponent.
 */
package in.co.caltazo.caltazo.authenticationv2.ui;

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
    topLevelClass = SharedAuthenticationViewModel.class
)
public final class SharedAuthenticationViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The key is the fully qualified class name; moving or renaming the class means updating this
     * string and KeyModule's together.
     */
    @Binds
    @IntoMap
    @StringKey("in.co.caltazo.caltazo.authenticationv2.ui.SharedAuthenticationViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SharedAuthenticationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "in.co.caltazo.caltazo.authenticationv2.ui.SharedAuthenticationViewModel";
    }
  }
}
