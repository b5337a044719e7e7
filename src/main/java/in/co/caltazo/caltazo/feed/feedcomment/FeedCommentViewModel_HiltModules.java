/*
 * Registers FeedCommentViewModel with Hilt through two Dagger modules keyed by the same class-name
 * string. KeyModule adds that string to the key set in the activity-retained component, and
 * BindsModule places the view model in the view-model map under the same key in the view-model
 * component.
 */
package in.co.caltazo.caltazo.feed.feedcomment;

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
    topLevelClass = FeedCommentViewModel.class
)
public final class FeedCommentViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey on binds exactly, or the key in the set has no matching map
      // entry.
      return "in.co.caltazo.caltazo.feed.feedcomment.FeedCommentViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("in.co.caltazo.caltazo.feed.feedcomment.FeedCommentViewModel")
    public abstract ViewModel binds(FeedCommentViewModel vm);
  }
}
