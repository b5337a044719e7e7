/*
 * Supplies the WalletViewModel key string to Hilt's key set. Both get and provide return
 * KeyModule.provide() passed through Preconditions.checkNotNullFromProvides, which throws if a
 * @Provides method gives null. create returns WalletKeyModuleHolder.INSTANCE instead of building a
 * new factory.
 */
package in.co.caltazo.caltazo.wallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.WalletKeyModuleHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WalletViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WalletViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return WalletKeyModuleHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WalletViewModel_HiltModules.KeyModule.provide());
  }
}
