/*
 * Registers SharedCampaignViewModel with Hilt through two modules. KeyModule, installed in the
 * activity-retained component, adds the class's fully qualified name to the key set. BindsModule,
 * installed in the view model component, maps that same string to the view model. Both strings
 * must stay identical if the class moves or is renamed.
 */
package in.co.caltazo.caltazo.campaigns_v2;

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
    topLevelClass = SharedCampaignViewModel.class
)
public final class SharedCampaignViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "in.co.caltazo.caltazo.campaigns_v2.SharedCampaignViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("in.co.caltazo.caltazo.campaigns_v2.SharedCampaignViewModel")
    public abstract ViewModel binds(SharedCampaignViewModel vm);
  }
}
