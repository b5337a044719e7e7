/*
 * Serves the key string from KeyModule.provide as a Dagger factory. create returns one shared
 * instance kept in a nested holder class, which the JVM initializes on first use. provide fails
 * through checkNotNullFromProvides if the module returns null.
 */
package in.co.caltazo.caltazo.bookings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BookingsSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookingsSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BookingsSharedViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The single instance returned by every call to create.
     */
    public static final BookingsSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookingsSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
