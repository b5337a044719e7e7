/*
 * Makes PaymentsViewModel reachable through Hilt's view model lookup: BindsModule contributes the
 * instance to a ViewModel map under the class's full name in the view model component, and
 * KeyModule contributes the same name to a key set in the activity-retained component.
 */
package in.co.caltazo.caltazo.payments.v3;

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
    topLevelClass = PaymentsViewModel.class
)
public final class PaymentsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("in.co.caltazo.caltazo.payments.v3.PaymentsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to match the StringKey on binds character for character so the set entry resolves to
      // the map entry.
      return "in.co.caltazo.caltazo.payments.v3.PaymentsViewModel";
    }
  }
}
