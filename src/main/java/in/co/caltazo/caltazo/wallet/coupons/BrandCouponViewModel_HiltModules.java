/*
 * Registers BrandCouponViewModel with Hilt's view-model lookup. BindsModule, in
 * ViewModelComponent, puts the view model into a map under its fully qualified class name.
 * KeyModule, in ActivityRetainedComponent, contributes that same string to the key set, and the
 * two literals must stay identical.
 */
package in.co.caltazo.caltazo.wallet.coupons;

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
    topLevelClass = BrandCouponViewModel.class
)
public final class BrandCouponViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("in.co.caltazo.caltazo.wallet.coupons.BrandCouponViewModel")
    public abstract ViewModel binds(BrandCouponViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey on BindsModule.binds.
      return "in.co.caltazo.caltazo.wallet.coupons.BrandCouponViewModel";
    }
  }
}
