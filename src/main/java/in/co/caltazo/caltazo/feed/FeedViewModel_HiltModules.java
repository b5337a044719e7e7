/*
 * Registers FeedViewModel with Hilt's view-model lookup in two halves. BindsModule, in the
 * ViewModelComponent, puts the view model into a map keyed by its class name. KeyModule, in the
 * ActivityRetainedComponent, adds the same name to the key set. The two strings must match
 * exactly, or the view model cannot be found.
 */
package in.co.caltazo.caltazo.feed;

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
    topLevelClass = FeedViewModel.class
)
public final class FeedViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @StringKey("in.co.caltazo.caltazo.feed.FeedViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FeedViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must be the same string as the StringKey above, so moving or renaming FeedViewModel
      // means changing both.
      return "in.co.caltazo.caltazo.feed.FeedViewModel";
    }
  }
}
