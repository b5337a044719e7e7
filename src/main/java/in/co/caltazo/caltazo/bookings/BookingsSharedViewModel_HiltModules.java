/*
 * Registers BookingsSharedViewModel with Hilt's view model machinery through two modules.
 * KeyModule, installed in the activity-retained component, adds the class's fully qualified name
 * to the key set. BindsModule, installed in the view model component, puts the view model into a
 * map under the same string. The two strings are identical and must be kept in step if the class
 * is renamed.
 */
package in.co.caltazo.caltazo.bookings;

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
    topLevelClass = BookingsSharedViewModel.class
)
public final class BookingsSharedViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "in.co.caltazo.caltazo.bookings.BookingsSharedViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("in.co.caltazo.caltazo.bookings.BookingsSharedViewModel")
    public abstract ViewModel binds(BookingsSharedViewModel vm);
  }
}
