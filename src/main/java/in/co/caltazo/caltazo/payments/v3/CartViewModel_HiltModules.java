/*
 * Registers CartViewModel with Hilt's view model lookup in two halves: BindsModule puts the
 * instance into a ViewModel map keyed by the class's full name in the view model component, and
 * KeyModule adds that same name to a key set in the activity-retained component.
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
    topLevelClass = CartViewModel.class
)
public final class CartViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("in.co.caltazo.caltazo.payments.v3.CartViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CartViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on binds, or the name in the key set finds no entry
      // in the map.
      return "in.co.caltazo.caltazo.payments.v3.CartViewModel";
    }
  }
}
