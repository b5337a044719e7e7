/*
 * Registers SharedChangeCredentialsViewModel for Hilt's view-model lookup. BindsModule binds it as
 * a ViewModel under its class-name key in the view-model component. KeyModule adds that same key
 * to the set held in the activity-retained component.
 */
package in.co.caltazo.caltazo.settings;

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
    topLevelClass = SharedChangeCredentialsViewModel.class
)
public final class SharedChangeCredentialsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("in.co.caltazo.caltazo.settings.SharedChangeCredentialsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SharedChangeCredentialsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "in.co.caltazo.caltazo.settings.SharedChangeCredentialsViewModel";
    }
  }
}
