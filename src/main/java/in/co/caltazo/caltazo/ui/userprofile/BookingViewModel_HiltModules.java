/*
 * Registers BookingViewModel with Hilt's view model lookup in two halves that must agree on one
 * key string. BindsModule, in the ViewModelComponent, puts the view model into the map under its
 * fully qualified class name. KeyModule, in the ActivityRetainedComponent, adds that same name to
 * the key set.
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
    topLevelClass = BookingViewModel.class
)
public final class BookingViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {

    /**
     * Binds lets Dagger build BookingViewModel through its own injectable constructor, so the
     * method needs no body.
     */
    @Binds
    @IntoMap
    @StringKey("in.co.caltazo.caltazo.ui.userprofile.BookingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BookingViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds above, character for character.
      return "in.co.caltazo.caltazo.ui.userprofile.BookingViewModel";
    }
  }
}
