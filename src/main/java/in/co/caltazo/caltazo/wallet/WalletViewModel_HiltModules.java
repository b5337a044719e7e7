/*
 * Registers WalletViewModel with Hilt's view-model lookup. BindsModule, installed in
 * ViewModelComponent, puts the view model into a map under its fully qualified class name.
 * KeyModule, installed in ActivityRetainedComponent, adds that same string to the key set. The map
 * key and the key-set entry are the same literal, so renaming one without the other breaks the
 * pairing.
 */
package in.co.caltazo.caltazo.wallet;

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
    topLevelClass = WalletViewModel.class
)
public final class WalletViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("in.co.caltazo.caltazo.wallet.WalletViewModel")
    public abstract ViewModel binds(WalletViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey on BindsModule.binds.
      return "in.co.caltazo.caltazo.wallet.WalletViewModel";
    }
  }
}
