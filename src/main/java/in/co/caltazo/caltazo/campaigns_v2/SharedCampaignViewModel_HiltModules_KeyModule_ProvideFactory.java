/*
 * Serves the key string from KeyModule.provide as a Dagger factory. create returns one shared
 * instance kept in a nested holder class, which the JVM initializes on first use. provide fails
 * through checkNotNullFromProvides if the module returns null.
 */
package in.co.caltazo.caltazo.campaigns_v2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SharedCampaignViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SharedCampaignViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SharedCampaignViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The single instance returned by every call to create.
     */
    public static final SharedCampaignViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedCampaignViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
