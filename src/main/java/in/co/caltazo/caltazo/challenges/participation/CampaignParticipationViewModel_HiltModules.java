/*
 * Registers CampaignParticipationViewModel with Hilt's view model lookup through two modules tied
 * together by the same fully qualified class-name string. One module adds the name to a key set,
 * and the other binds the view model into a map under that name.
 */
package in.co.caltazo.caltazo.challenges.participation;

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
    topLevelClass = CampaignParticipationViewModel.class
)
public final class CampaignParticipationViewModel_HiltModules {
  /**
   * Adds the class name to Hilt's view model key set at activity-retained scope.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "in.co.caltazo.caltazo.challenges.participation.CampaignParticipationViewModel";
    }
  }

  /**
   * Binds the view model into the ViewModelComponent's map as a ViewModel. Its StringKey must
   * equal the string that KeyModule returns, or a lookup by name will not find this binding.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("in.co.caltazo.caltazo.challenges.participation.CampaignParticipationViewModel")
    public abstract ViewModel binds(CampaignParticipationViewModel vm);
  }
}
