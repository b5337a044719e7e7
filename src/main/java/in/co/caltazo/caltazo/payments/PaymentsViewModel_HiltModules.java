/*
 * Registers PaymentsViewModel with Hilt via two modules. BindsModule, in ViewModelComponent, adds
 * the view model to the HiltViewModelMap map keyed by its fully qualified class name. KeyModule,
 * in ActivityRetainedComponent, contributes that same name to the key set.
 */
package in.co.caltazo.caltazo.payments;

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
    @StringKey("in.co.caltazo.caltazo.payments.PaymentsViewModel")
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
      // This must equal the StringKey on BindsModule.binds so that the key set and the map name
      // the same entry.
      return "in.co.caltazo.caltazo.payments.PaymentsViewModel";
    }
  }
}
