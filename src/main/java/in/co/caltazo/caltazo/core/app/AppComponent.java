/*
 * Builds the app-wide object graph: the constructor wraps one ServiceProviderFactory per binding
 * in its own DoubleCheck, and no binding is built until its provider's get() is first called.
 * injectCaltaZo then fills the application's four fields from these providers and a fresh worker
 * factory, and the three accessor methods read the same cached providers. Child components for
 * retained activity state and services start from builders that each receive this component.
 * Because the providers are raw, every reader casts the Object that get() returns, and a wrong
 * cast fails only when that line runs.
 */
package in.co.caltazo.caltazo.core.app;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;

import in.co.caltazo.caltazo.core.data.repositories.CampaignRepository;
import in.co.caltazo.caltazo.core.data.repositories.DeviceRepository;
import in.co.caltazo.caltazo.core.data.repositories.FeedRepository;
import in.co.caltazo.caltazo.core.data.repositories.SessionRepository;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import unnamed.ServiceProviderFactory;

/**
 * The application-wide component. It holds one provider per binding; each provider builds its
 * object through {@link ServiceProviderFactory} by id and keeps the first instance, so every
 * binding here is one shared object for the app's life.
 */
public final class AppComponent extends CaltaZo_HiltComponents.SingletonC {
  /**
   * Stored as passed; no method here reads it.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * Alias of this, handed to the child component builders.
   */
  public final AppComponent singletonComponent = this;

  /**
   * Fields follow the constructor's id order, from 0 here to 91 at postCollectionApiProvider;
   * being public and raw, any class can call get() and must cast the result itself.
   */
  public final Provider deviceRepositoryProvider;
  public final Provider deviceRemoteDataSourceProvider;
  public final Provider deviceApiHelperProvider;
  public final Provider deviceApiProvider;
  /**
   * Ids 4 to 9, from retrofitProvider to authenticatedAndDeviceAwareRequestInterceptorProvider,
   * sit between the device api at 3 and the device local data source at 10.
   */
  public final Provider retrofitProvider;
  public final Provider okHttpClientProvider;
  public final Provider cacheProvider;
  public final Provider httpLoggingInterceptorProvider;
  public final Provider unAuthorizedRequestInterceptorProvider;
  public final Provider authenticatedAndDeviceAwareRequestInterceptorProvider;
  public final Provider deviceLocalDataSourceProvider;
  /**
   * Id 11, read both by injectCaltaZo and by sessionRepository(), which therefore share one
   * instance.
   */
  public final Provider sessionRepositoryProvider;
  public final Provider appDatabaseProvider;
  /**
   * From accounts on, most services take four consecutive ids in the order repository, data
   * source, api helper, api; accounts take 13 to 16.
   */
  public final Provider accountsRepositoryProvider;
  public final Provider accountsDataSourceProvider;
  public final Provider accountsApiHelperProvider;
  public final Provider accountsApiProvider;
  /**
   * Id 17; injectCaltaZo casts its value to ExecutorService.
   */
  public final Provider threadPoolProvider;
  /**
   * Id 18; hiltWorkerFactory puts this provider itself into its map, and being DoubleCheck-wrapped
   * it returns one assisted factory to every get().
   */
  public final Provider createPostWorker_AssistedFactoryProvider;
  /**
   * Id 19 opens the feed group, and feedRepository() reads it.
   */
  public final Provider feedRepositoryProvider;
  public final Provider feedDataSourceProvider;
  public final Provider feedApiHelperProvider;
  public final Provider feedApiProvider;
  /**
   * Id 23, also read by campaignRepository().
   */
  public final Provider campaignRepositoryProvider;
  public final Provider campaignDataSourceProvider;
  public final Provider campaignApiHelperProvider;
  public final Provider campaignApiProvider;
  public final Provider friendshipRepositoryProvider;
  public final Provider friendshipDataSourceProvider;
  public final Provider friendshipApiHelperProvider;
  public final Provider friendshipApiProvider;
  /**
   * Id 31 stands alone between the friendship and notification groups.
   */
  public final Provider pushTokenManagerProvider;
  public final Provider notificationRepositoryProvider;
  public final Provider notificationDataSourceProvider;
  public final Provider notificationApiHelperProvider;
  public final Provider notificationApiProvider;
  public final Provider brandCouponRepositoryProvider;
  public final Provider brandCouponDataSourceProvider;
  public final Provider brandCouponApiHelperProvider;
  public final Provider brandCouponApiProvider;
  /**
   * Payments, 40 to 43, is the last repository before uiService at 65; the order, cart, fund
   * account, wallet, payout, kyc and ifsc groups in between, 44 to 64, each have only data source,
   * api helper and api.
   */
  public final Provider paymentsRepositoryProvider;
  public final Provider paymentDataSourceProvider;
  public final Provider paymentApiHelperProvider;
  public final Provider paymentApiProvider;
  public final Provider orderDataSourceProvider;
  public final Provider orderApiHelperProvider;
  public final Provider orderApiProvider;
  public final Provider cartDataSourceProvider;
  public final Provider cartApiHelperProvider;
  public final Provider cartApiProvider;
  public final Provider fundAccountDataSourceProvider;
  public final Provider fundAccountApiHelperProvider;
  public final Provider fundAccountApiProvider;
  public final Provider walletDataSourceProvider;
  public final Provider walletApiHelperProvider;
  public final Provider walletApiProvider;
  public final Provider payoutDataSourceProvider;
  public final Provider payoutApiHelperProvider;
  public final Provider payoutApiProvider;
  public final Provider kycDataSourceProvider;
  public final Provider kycApiHelperProvider;
  public final Provider kycApiProvider;
  public final Provider ifscDataSourceProvider;
  public final Provider ifscApiHelperProvider;
  public final Provider ifscApiProvider;
  /**
   * uiService, 65 to 68, resumes the four-provider pattern, which holds through postCollection.
   */
  public final Provider uiServiceRepositoryProvider;
  public final Provider uiServiceDataSourceProvider;
  public final Provider uiServiceApiHelperProvider;
  public final Provider uiServiceApiProvider;
  public final Provider feedCommentsRepositoryProvider;
  public final Provider feedCommentsDataSourceProvider;
  public final Provider feedCommentsApiHelperProvider;
  public final Provider feedCommentsApiProvider;
  /**
   * The otp service group, 73 to 75, has no data source provider.
   */
  public final Provider otpServiceRepositoryProvider;
  public final Provider otpServiceApiHelperProvider;
  public final Provider otpServiceApiProvider;
  public final Provider validationRepositoryProvider;
  public final Provider validationDataSourceProvider;
  public final Provider validationApiHelperProvider;
  public final Provider validationApiProvider;
  public final Provider suggestionsRepositoryProvider;
  public final Provider suggestionsDataSourceProvider;
  public final Provider suggestionsApiHelperProvider;
  public final Provider suggestionsApiProvider;
  public final Provider bookingsRepositoryProvider;
  public final Provider bookingsDataSourceProvider;
  public final Provider bookingsApiHelperProvider;
  public final Provider bookingsApiProvider;
  public final Provider postCollectionRepositoryProvider;
  public final Provider postCollectionDataSourceProvider;
  public final Provider postCollectionApiHelperProvider;
  /**
   * Last id, 91, so there are 92 providers in all.
   */
  public final Provider postCollectionApiProvider;

  /**
   * DoubleCheck.provider does not call get() on the factory it wraps, so constructing the
   * component builds no binding; the order of these lines sets ids, not creation order.
   */
  public AppComponent(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
    // The ids are the case numbers of ServiceProviderFactory.get().
    this.deviceRepositoryProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 0));
    // Changing an id here swaps which case this field builds; two fields with one id would each
    // get their own DoubleCheck and so two separate instances of that binding.
    this.deviceRemoteDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 1));
    this.deviceApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 2));
    this.deviceApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 3));
    // DoubleCheck locks on first use, so two threads asking at once still get one instance.
    this.retrofitProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 4));
    this.okHttpClientProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 5));
    this.cacheProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 6));
    this.httpLoggingInterceptorProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 7));
    this.unAuthorizedRequestInterceptorProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 8));
    this.authenticatedAndDeviceAwareRequestInterceptorProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 9));
    this.deviceLocalDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 10));
    this.sessionRepositoryProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 11));
    this.appDatabaseProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 12));
    this.accountsRepositoryProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 13));
    this.accountsDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 14));
    this.accountsApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 15));
    this.accountsApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 16));
    this.threadPoolProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 17));
    this.createPostWorker_AssistedFactoryProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 18));
    this.feedRepositoryProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 19));
    this.feedDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 20));
    this.feedApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 21));
    this.feedApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 22));
    this.campaignRepositoryProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 23));
    this.campaignDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 24));
    this.campaignApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 25));
    this.campaignApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 26));
    this.friendshipRepositoryProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 27));
    this.friendshipDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 28));
    this.friendshipApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 29));
    this.friendshipApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 30));
    this.pushTokenManagerProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 31));
    this.notificationRepositoryProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 32));
    this.notificationDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 33));
    this.notificationApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 34));
    this.notificationApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 35));
    this.brandCouponRepositoryProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 36));
    this.brandCouponDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 37));
    this.brandCouponApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 38));
    this.brandCouponApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 39));
    this.paymentsRepositoryProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 40));
    this.paymentDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 41));
    this.paymentApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 42));
    this.paymentApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 43));
    this.orderDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 44));
    this.orderApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 45));
    this.orderApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 46));
    this.cartDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 47));
    this.cartApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 48));
    this.cartApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 49));
    this.fundAccountDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 50));
    this.fundAccountApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 51));
    this.fundAccountApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 52));
    this.walletDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 53));
    this.walletApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 54));
    this.walletApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 55));
    this.payoutDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 56));
    this.payoutApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 57));
    this.payoutApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 58));
    this.kycDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 59));
    this.kycApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 60));
    this.kycApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 61));
    this.ifscDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 62));
    this.ifscApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 63));
    this.ifscApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 64));
    this.uiServiceRepositoryProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 65));
    this.uiServiceDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 66));
    this.uiServiceApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 67));
    this.uiServiceApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 68));
    this.feedCommentsRepositoryProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 69));
    this.feedCommentsDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 70));
    this.feedCommentsApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 71));
    this.feedCommentsApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 72));
    this.otpServiceRepositoryProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 73));
    this.otpServiceApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 74));
    this.otpServiceApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 75));
    this.validationRepositoryProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 76));
    this.validationDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 77));
    this.validationApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 78));
    this.validationApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 79));
    this.suggestionsRepositoryProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 80));
    this.suggestionsDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 81));
    this.suggestionsApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 82));
    this.suggestionsApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 83));
    this.bookingsRepositoryProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 84));
    this.bookingsDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 85));
    this.bookingsApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 86));
    this.bookingsApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 87));
    // A new binding needs a new field, the next free id, 92, and a matching case in
    // ServiceProviderFactory.get().
    this.postCollectionRepositoryProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 88));
    this.postCollectionDataSourceProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 89));
    this.postCollectionApiHelperProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 90));
    this.postCollectionApiProvider = DoubleCheck.provider(new ServiceProviderFactory(this, 91));
  }

  /**
   * WorkManager creates CreatePostWorker through this factory, keyed by the worker's class name.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public HiltWorkerFactory hiltWorkerFactory() {
    // The key must equal CreatePostWorker's fully qualified class name, so moving or renaming that
    // class means updating this string. The map is rebuilt on every call while the provider inside
    // it stays shared, and the raw Map cast drops the generic type provideFactory expects, which
    // the suppressed warnings cover.
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory((Map) ImmutableMap.of(
        "in.co.caltazo.caltazo.feed.create_post.CreatePostWorker", createPostWorker_AssistedFactoryProvider));
  }

  /**
   * Pulls three fields from providers and builds the worker factory last; if building any binding
   * throws, the exception leaves this call and the later fields stay unset.
   */
  @Override
  public void injectCaltaZo(CaltaZo caltaZo) {
    // Each get() builds its binding on first use, so unless something asked earlier, injecting the
    // application is what creates the device and session repositories and the thread pool.
    CaltaZo_MembersInjector.injectDeviceRepository(caltaZo, (DeviceRepository) deviceRepositoryProvider.get());
    CaltaZo_MembersInjector.injectSessionRepository(caltaZo, (SessionRepository) sessionRepositoryProvider.get());
    CaltaZo_MembersInjector.injectThreadPool(caltaZo, (ExecutorService) threadPoolProvider.get());
    // hiltWorkerFactory() is not cached, so the application keeps the instance made here.
    CaltaZo_MembersInjector.injectWorkerFactory(caltaZo, hiltWorkerFactory());
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Empty: no binding sets this flag, so Hilt's default for it applies.
    return ImmutableSet.<Boolean>of();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // A new builder on each call, holding this component.
    return new ActivityRetainedBuilder(singletonComponent);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Likewise a new builder per call.
    return new ServiceBuilder(singletonComponent);
  }

  @Override
  public CampaignRepository campaignRepository() {
    // Repeated calls return the instance built on the first one; the raw provider gives no
    // compile-time check, so if case 23 built another type this cast would throw
    // ClassCastException.
    return (CampaignRepository) campaignRepositoryProvider.get();
  }

  @Override
  public SessionRepository sessionRepository() {
    // The same instance injectCaltaZo gave the application.
    return (SessionRepository) sessionRepositoryProvider.get();
  }

  @Override
  public FeedRepository feedRepository() {
    // Cached like the others; the first call builds it if nothing asked before.
    return (FeedRepository) feedRepositoryProvider.get();
  }
}
