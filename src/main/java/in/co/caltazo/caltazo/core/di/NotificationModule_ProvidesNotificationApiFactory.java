/*
 * Supplies the NotificationApi binding. get() takes Retrofit from its provider and passes it to
 * NotificationModule.INSTANCE.providesNotificationApi, and the result is null-checked before it is
 * returned.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.NotificationApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationModule_ProvidesNotificationApiFactory implements Factory<NotificationApi> {
  public final Provider<Retrofit> retrofitProvider;

  public NotificationModule_ProvidesNotificationApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationApi get() {
    // Retrofit must resolve before the module runs. An exception while building it leaves get()
    // without calling providesNotificationApi.
    return providesNotificationApi(retrofitProvider.get());
  }

  public static NotificationModule_ProvidesNotificationApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NotificationModule_ProvidesNotificationApiFactory(retrofitProvider);
  }

  public static NotificationApi providesNotificationApi(Retrofit retrofit) {
    // A null API object from the module makes checkNotNullFromProvides throw here.
    return Preconditions.checkNotNullFromProvides(NotificationModule.INSTANCE.providesNotificationApi(retrofit));
  }
}
