/*
 * Exposes KeyModule.provide as a Dagger Factory of String that yields the BookingViewModel key.
 * create returns one shared, stateless instance kept in InstanceHolder.
 */
package in.co.caltazo.caltazo.ui.userprofile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the provides method returned null.
    return Preconditions.checkNotNullFromProvides(BookingViewModel_HiltModules.KeyModule.provide());
  }

  // Holder class that delays building INSTANCE until create first reads it.
  public static final class InstanceHolder {
    public static final BookingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
