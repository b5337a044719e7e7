/*
 * Hooks PostCollectionViewModel into Hilt's view model lookup: BindsModule places the instance in
 * a ViewModel map keyed by the full class name within the view model component, while KeyModule
 * puts that same name into a key set within the activity-retained component.
 */
package in.co.caltazo.caltazo.post_collection;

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
    topLevelClass = PostCollectionViewModel.class
)
public final class PostCollectionViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("in.co.caltazo.caltazo.post_collection.PostCollectionViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PostCollectionViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Any change here must be mirrored in the StringKey on binds, otherwise the key set names a
      // view model the map cannot supply.
      return "in.co.caltazo.caltazo.post_collection.PostCollectionViewModel";
    }
  }
}
