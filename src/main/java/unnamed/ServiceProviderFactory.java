/*
 * Builds the app's service objects on demand: each instance is bound to one integer id, and that
 * id picks the branch of get that builds the object. Each branch reads its dependencies from
 * provider fields on the shared AppComponent and passes them to a constructor or a module factory
 * method. Most feature areas use the same four layers: an API interface made from the shared
 * Retrofit object, an API helper wrapping it, a remote data source wrapping the helper, and a
 * repository wrapping the data source. Retrofit is built from an OkHttpClient, which is made from
 * the application context, a cache, a logging interceptor and two request interceptors. No
 * dependency is resolved until get runs.
 */
package unnamed;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import in.co.caltazo.caltazo.core.app.AppComponent;
import in.co.caltazo.caltazo.core.data.api.SuggestionsApi;
import in.co.caltazo.caltazo.core.data.apihelper.DefaultSuggestionsApiHelper_Factory;
import in.co.caltazo.caltazo.core.data.apihelper.SuggestionsApiHelper;
import in.co.caltazo.caltazo.core.data.datasource.SuggestionsDataSource;
import in.co.caltazo.caltazo.core.data.datasource.remote.SuggestionsRemoteDataSource_Factory;
import in.co.caltazo.caltazo.core.data.repositories.SuggestionsRepository_Factory;
import in.co.caltazo.caltazo.core.di.SuggestionsModule_ProvideSuggestionsApiFactory;
import in.co.caltazo.caltazo.core.di.SuggestionsModule_ProvideSuggestionsApiHelperFactory;
import in.co.caltazo.caltazo.core.di.SuggestionsModule_ProvideSuggestionsRemoteDataSourceFactory;
import in.co.caltazo.caltazo.core.data.api.AccountsApi;
import in.co.caltazo.caltazo.core.data.api.CampaignApi;
import in.co.caltazo.caltazo.core.data.api.DeviceApi;
import in.co.caltazo.caltazo.core.data.api.FeedApi;
import in.co.caltazo.caltazo.core.data.api.FeedCommentsApi;
import in.co.caltazo.caltazo.core.data.api.FriendshipApi;
import in.co.caltazo.caltazo.core.data.api.NotificationApi;
import in.co.caltazo.caltazo.core.data.api.OtpServiceApi;
import in.co.caltazo.caltazo.core.data.api.PaymentsApis;
import in.co.caltazo.caltazo.core.data.api.UIServiceApi;
import in.co.caltazo.caltazo.core.data.api.ValidationApi;
import in.co.caltazo.caltazo.core.data.apihelper.AccountsApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.CampaignApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.DefaultAccountsApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.DefaultCampaignApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.DefaultDeviceApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.DefaultFeedApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.DefaultFeedCommentsApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.DefaultFriendshipApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.DefaultOtpServiceApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.DefaultValidationApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.DeviceApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.FeedApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.FeedCommentsApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.FriendshipApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.NotificationApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.NotificationApiHelperImpl;
import in.co.caltazo.caltazo.core.data.apihelper.OtpServiceApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.PaymentsApiHelpers;
import in.co.caltazo.caltazo.core.data.apihelper.PaymentsApiHelpersImpl;
import in.co.caltazo.caltazo.core.data.apihelper.UIServiceApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.ValidationApiHelper;
import in.co.caltazo.caltazo.core.data.datasource.AccountsDataSource;
import in.co.caltazo.caltazo.core.data.datasource.CampaignDataSource;
import in.co.caltazo.caltazo.core.data.datasource.DeviceDataSource;
import in.co.caltazo.caltazo.core.data.datasource.FeedCommentsDataSource;
import in.co.caltazo.caltazo.core.data.datasource.FeedDataSource;
import in.co.caltazo.caltazo.core.data.datasource.FriendshipDataSource;
import in.co.caltazo.caltazo.core.data.datasource.NotificationDataSource;
import in.co.caltazo.caltazo.core.data.datasource.PaymentsDataSources;
import in.co.caltazo.caltazo.core.data.datasource.UIServiceDataSource;
import in.co.caltazo.caltazo.core.data.datasource.ValidationDataSource;
import in.co.caltazo.caltazo.core.data.datasource.remote.AccountsRemoteDataSource;
import in.co.caltazo.caltazo.core.data.datasource.remote.CampaignRemoteDataSource;
import in.co.caltazo.caltazo.core.data.datasource.remote.DeviceRemoteDataSource;
import in.co.caltazo.caltazo.core.data.datasource.remote.FeedCommentsRemoteDataSource;
import in.co.caltazo.caltazo.core.data.datasource.remote.FeedRemoteDataSource;
import in.co.caltazo.caltazo.core.data.datasource.remote.FriendshipRemoteDataSource;
import in.co.caltazo.caltazo.core.data.datasource.remote.NotificationRemoteDataSource;
import in.co.caltazo.caltazo.core.data.datasource.remote.PaymentsRemoteDataSourcesImpl;
import in.co.caltazo.caltazo.core.data.datasource.remote.ValidationRemoteDataSource;
import in.co.caltazo.caltazo.core.data.repositories.AccountsRepository;
import in.co.caltazo.caltazo.core.data.repositories.BrandCouponRepository;
import in.co.caltazo.caltazo.core.data.repositories.CampaignRepository;
import in.co.caltazo.caltazo.core.data.repositories.DeviceRepository;
import in.co.caltazo.caltazo.core.data.repositories.FeedCommentsRepository;
import in.co.caltazo.caltazo.core.data.repositories.FeedRepository;
import in.co.caltazo.caltazo.core.data.repositories.FriendshipRepository;
import in.co.caltazo.caltazo.core.data.repositories.NotificationRepository;
import in.co.caltazo.caltazo.core.data.repositories.OtpServiceRepository;
import in.co.caltazo.caltazo.core.data.repositories.PaymentsRepository;
import in.co.caltazo.caltazo.core.data.repositories.SessionRepository;
import in.co.caltazo.caltazo.core.data.repositories.ValidationRepository;
import in.co.caltazo.caltazo.core.database.AppDatabase;
import in.co.caltazo.caltazo.core.di.AccountsModule_ProvideAccountsApiFactory;
import in.co.caltazo.caltazo.core.di.AccountsModule_ProvideAccountsApiHelperFactory;
import in.co.caltazo.caltazo.core.di.AccountsModule_ProvideAccountsRemoteDataSourceFactory;
import in.co.caltazo.caltazo.core.di.CampaignModule_ProvidesCampaignApiFactory;
import in.co.caltazo.caltazo.core.di.CampaignModule_ProvidesCampaignApiHelperFactory;
import in.co.caltazo.caltazo.core.di.CampaignModule_ProvidesCampaignRemoteDataSourceFactory;
import in.co.caltazo.caltazo.core.di.ConcurrencyModule_ProvideThreadPoolFactory;
import in.co.caltazo.caltazo.core.di.DatabaseModule_ProvideAppDatabaseFactory;
import in.co.caltazo.caltazo.core.di.DeviceModule_ProvideDeviceApiFactory;
import in.co.caltazo.caltazo.core.di.DeviceModule_ProvideDeviceApiHelperFactory;
import in.co.caltazo.caltazo.core.di.DeviceModule_ProvideDeviceLocalDataSourceFactory;
import in.co.caltazo.caltazo.core.di.DeviceModule_ProvideDeviceRemoteDataSourceFactory;
import in.co.caltazo.caltazo.core.di.FeedCommentsModule_ProvideFeedCommentsApiFactory;
import in.co.caltazo.caltazo.core.di.FeedCommentsModule_ProvideFeedCommentsApiHelperFactory;
import in.co.caltazo.caltazo.core.di.FeedCommentsModule_ProvideFeedCommentsDataSourceFactory;
import in.co.caltazo.caltazo.core.di.FeedModule_ProvideFeedApiHelperFactory;
import in.co.caltazo.caltazo.core.di.FeedModule_ProvideFeedDataSourceFactory;
import in.co.caltazo.caltazo.core.di.FeedModule_ProvidesFeedApiFactory;
import in.co.caltazo.caltazo.core.di.FriendshipModule_ProvidesFriendshipApiFactory;
import in.co.caltazo.caltazo.core.di.FriendshipModule_ProvidesFriendshipApiHelperFactory;
import in.co.caltazo.caltazo.core.di.FriendshipModule_ProvidesFriendshipDataSourceFactory;
import in.co.caltazo.caltazo.core.di.NetworkModule_ProvideApisBaseUrlFactory;
import in.co.caltazo.caltazo.core.di.NetworkModule_ProvideOkHttpClientCacheFactory;
import in.co.caltazo.caltazo.core.di.NetworkModule_ProvideOkHttpClientFactory;
import in.co.caltazo.caltazo.core.di.NetworkModule_ProvideOkHttpLoggingInterceptorFactory;
import in.co.caltazo.caltazo.core.di.NetworkModule_ProvideRetrofitFactory;
import in.co.caltazo.caltazo.core.di.NotificationModule_ProvidesNotificationApiFactory;
import in.co.caltazo.caltazo.core.di.NotificationModule_ProvidesNotificationApiHelperFactory;
import in.co.caltazo.caltazo.core.di.NotificationModule_ProvidesNotificationRemoteDataSourceFactory;
import in.co.caltazo.caltazo.core.di.OtpServiceModule_ProvideOtpServiceApiFactory;
import in.co.caltazo.caltazo.core.di.OtpServiceModule_ProvideOtpServiceApiHelperFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesBrandCouponApiFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesBrandCouponApiHelperFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesBrandCouponRemoteDataSourceFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesCartApiFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesCartApiHelperFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesCartRemoteDataSourceFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesFundAccountApiFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesFundAccountApiHelperFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesFundAccountRemoteDataSourceFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesIFSCApiFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesIFSCApiHelperFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesIFSCRemoteDataSourceFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesKYCApiFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesKYCApiHelperFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesKycRemoteDataSourceFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesOrderApiFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesOrderApiHelperFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesOrderRemoteDataSourceFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesPaymentApiFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesPaymentApiHelperFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesPaymentRemoteDataSourceFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesPayoutApiFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesPayoutApiHelperFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesPayoutDataSourceFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesWalletApiFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesWalletApiHelperFactory;
import in.co.caltazo.caltazo.core.di.PaymentsModule_ProvidesWalletDataSourceFactory;
import in.co.caltazo.caltazo.core.di.UiServiceModule_UiServiceApiFactory;
import in.co.caltazo.caltazo.core.di.UiServiceModule_UiServiceApiHelperFactory;
import in.co.caltazo.caltazo.core.di.UiServiceModule_UiServiceRemoteDataSourceFactory;
import in.co.caltazo.caltazo.core.di.UiServiceModule_UiServiceRepositoryFactory;
import in.co.caltazo.caltazo.core.di.ValidationModule_ProvidesValidationApiFactory;
import in.co.caltazo.caltazo.core.di.ValidationModule_ProvidesValidationApiHelperFactory;
import in.co.caltazo.caltazo.core.di.ValidationModule_ProvidesValidationDataSourceFactory;
import in.co.caltazo.caltazo.core.retrofit.AuthenticatedAndDeviceAwareRequestInterceptor;
import in.co.caltazo.caltazo.core.retrofit.UnAuthorizedRequestInterceptor;
import in.co.caltazo.caltazo.firebase.PushTokenManager;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Implements the raw javax.inject.Provider, so get returns Object and every caller must cast the
 * result to the type its id produces. If a caller's cast does not match what its id builds, the
 * error is a ClassCastException at that caller, not here.
 */
public final class ServiceProviderFactory implements Provider {
    /**
     * Every branch of get reads its dependencies from this component's provider fields, so all
     * instances built on the same component share the same wiring, for example the single
     * retrofitProvider field that every API branch uses.
     */
    public final AppComponent component;
    /**
     * Fixed at construction and never changed, so a given instance always builds the same kind of
     * object; a bad id is only detected on the first call to get, not when the instance is
     * created.
     */
    public final int providerId;

    /**
     * Only stores its two arguments and resolves nothing, so the component's provider fields may
     * still be unset at this point; they must be set before get is first called, or the branch
     * that reads them fails with a NullPointerException.
     */
    public ServiceProviderFactory(AppComponent component, int providerId) {
        this.component = component;
        this.providerId = providerId;
    }

    /**
     * Builds the object for providerId on every call. Branches that use new never hand back an
     * earlier instance, so any sharing of results has to come from outside this method. A null
     * provider field, or a provider returning a different type than the cast expects, shows up
     * here as a NullPointerException or ClassCastException.
     */
    @Override
    public final Object get() {
        final AppComponent component = this.component;
        final int providerId = this.providerId;
        // Every case returns at once, so there is no fall-through between ids. Within a branch,
        // Java evaluates constructor and method arguments left to right, so dependencies are
        // resolved in the order they appear.
        switch (providerId) {
            case 0:
                // Both arguments have the static type DeviceDataSource: the first comes from the
                // remote provider and the second from the local one. Because the types match,
                // swapping them would still compile, so this argument order is the only thing that
                // ties each source to its role in the repository.
                return new DeviceRepository((DeviceDataSource) component.deviceRemoteDataSourceProvider.get(), (DeviceDataSource) component.deviceLocalDataSourceProvider.get());
            case 1:
                // Wraps the device API helper in a new DeviceRemoteDataSource and passes it to the
                // module method, which returns the value this branch hands back. A new wrapper is
                // made each time this branch runs.
                return DeviceModule_ProvideDeviceRemoteDataSourceFactory.provideDeviceRemoteDataSource(new DeviceRemoteDataSource((DeviceApiHelper) component.deviceApiHelperProvider.get()));
            case 2:
                // The same layering one level down: the raw DeviceApi from deviceApiProvider is
                // wrapped in a new DefaultDeviceApiHelper before the module method receives it.
                return DeviceModule_ProvideDeviceApiHelperFactory.provideDeviceApiHelper(new DefaultDeviceApiHelper((DeviceApi) component.deviceApiProvider.get()));

            case 3:
                // Takes the Retrofit object from retrofitProvider. The same field feeds every API
                // branch in this switch, such as ids 16, 22, 43 and 91, so all of them share
                // whatever Retrofit object that field supplies.
                return DeviceModule_ProvideDeviceApiFactory.provideDeviceApi((Retrofit) component.retrofitProvider.get());

            case 4:
                // The OkHttpClient is resolved from okHttpClientProvider before the base URL is
                // fetched. The base URL comes from a static module call, not from the component,
                // so it cannot be replaced by changing the component's fields.
                return NetworkModule_ProvideRetrofitFactory.provideRetrofit((OkHttpClient) component.okHttpClientProvider.get(), NetworkModule_ProvideApisBaseUrlFactory.provideApisBaseUrl());

            case 5:
                // Takes five inputs, evaluated in this order: application context, cache, logging
                // interceptor, the unauthorized-request interceptor and the authenticated,
                // device-aware interceptor. The context is read straight from
                // applicationContextModule; the other four each come from their own provider
                // field, so if any of them throws, the client is not built.
                return NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                        (Cache) component.cacheProvider.get(),
                        (HttpLoggingInterceptor) component.httpLoggingInterceptorProvider.get(),
                        (UnAuthorizedRequestInterceptor) component.unAuthorizedRequestInterceptorProvider.get(),
                        (AuthenticatedAndDeviceAwareRequestInterceptor) component.authenticatedAndDeviceAwareRequestInterceptorProvider.get()
                );

            case 6:
                // The HTTP cache needs only the application context, which is also read straight
                // from applicationContextModule rather than through a provider field.
                return NetworkModule_ProvideOkHttpClientCacheFactory.provideOkHttpClientCache(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 7:
                // Takes no inputs, so this branch never touches the component.
                return NetworkModule_ProvideOkHttpLoggingInterceptorFactory.provideOkHttpLoggingInterceptor();
            case 8:
                // Needs only the application context; unlike the interceptor built for id 9, it
                // gets no device data source.
                return new UnAuthorizedRequestInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 9:
                // Takes the local device data source from deviceLocalDataSourceProvider, the same
                // field that id 0 uses for the DeviceRepository's second argument, so this
                // interceptor and that repository read whatever local source the field supplies.
                return new AuthenticatedAndDeviceAwareRequestInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (DeviceDataSource) component.deviceLocalDataSourceProvider.get());
            case 10:
                // No inputs: the local device data source depends on neither the context nor the
                // network stack.
                return DeviceModule_ProvideDeviceLocalDataSourceFactory.provideDeviceLocalDataSource();

            case 11:
                // Combines the app database with AccountsRepository, database first. Both provider
                // fields are resolved each time this branch runs, so building a SessionRepository
                // also asks the component for an accounts repository.
                return new SessionRepository((AppDatabase) component.appDatabaseProvider.get(), (AccountsRepository) component.accountsRepositoryProvider.get());

            case 12:
                // The database is built from the application context alone.
                return DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

            case 13:
                // The repository gets a data source, not the helper or the API. In this switch the
                // accounts layers are ids 13 to 16, each branch building one layer from the next
                // layer's provider field.
                return new AccountsRepository((AccountsDataSource) component.accountsDataSourceProvider.get());

            case 14:
                // The new AccountsRemoteDataSource wraps the helper from
                // accountsApiHelperProvider, and the module method receives it.
                return AccountsModule_ProvideAccountsRemoteDataSourceFactory.provideAccountsRemoteDataSource(new AccountsRemoteDataSource((AccountsApiHelper) component.accountsApiHelperProvider.get()));

            case 15:
                // DefaultAccountsApiHelper wraps the raw AccountsApi before the module method
                // receives it.
                return AccountsModule_ProvideAccountsApiHelperFactory.provideAccountsApiHelper(new DefaultAccountsApiHelper((AccountsApi) component.accountsApiProvider.get()));

            case 16:
                return AccountsModule_ProvideAccountsApiFactory.provideAccountsApi((Retrofit) component.retrofitProvider.get());

            case 17:
                // The thread pool needs no dependencies; its size and kind are decided inside the
                // module method.
                return ConcurrencyModule_ProvideThreadPoolFactory.provideThreadPool();
            case 18:
                // Passes this very instance, which carries id 18 and the component, to
                // ProviderBackedFactory. This is the only branch whose result is built from this
                // provider itself rather than from the component's provider fields.
                return new ProviderBackedFactory(this);
            case 19:
                // Feed uses the usual four layers as ids 19 to 22: repository, data source,
                // helper, API.
                return new FeedRepository((FeedDataSource) component.feedDataSourceProvider.get());

            case 20:
                // The new FeedRemoteDataSource wraps the feed helper; the module method then
                // provides it as the feed data source.
                return FeedModule_ProvideFeedDataSourceFactory.provideFeedDataSource(
                        new FeedRemoteDataSource((FeedApiHelper) component.feedApiHelperProvider.get())
                );

            case 21:
                return FeedModule_ProvideFeedApiHelperFactory.provideFeedApiHelper(new DefaultFeedApiHelper((FeedApi) component.feedApiProvider.get()));
            case 22:
                return FeedModule_ProvidesFeedApiFactory.providesFeedApi((Retrofit) component.retrofitProvider.get());
            case 23:
                // Campaign uses the same four layers as ids 23 to 26.
                return new CampaignRepository((CampaignDataSource) component.campaignDataSourceProvider.get());
            case 24:
                return CampaignModule_ProvidesCampaignRemoteDataSourceFactory.providesCampaignRemoteDataSource(new CampaignRemoteDataSource((CampaignApiHelper) component.campaignApiHelperProvider.get()));
            case 25:
                return CampaignModule_ProvidesCampaignApiHelperFactory.providesCampaignApiHelper(new DefaultCampaignApiHelper((CampaignApi) component.campaignApiProvider.get()));

            case 26:
                return CampaignModule_ProvidesCampaignApiFactory.providesCampaignApi((Retrofit) component.retrofitProvider.get());

            case 27:
                // Friendship uses the same four layers as ids 27 to 30.
                return new FriendshipRepository((FriendshipDataSource) component.friendshipDataSourceProvider.get());
            case 28:
                return FriendshipModule_ProvidesFriendshipDataSourceFactory.providesFriendshipDataSource(new FriendshipRemoteDataSource((FriendshipApiHelper) component.friendshipApiHelperProvider.get()));
            case 29:
                return FriendshipModule_ProvidesFriendshipApiHelperFactory.providesFriendshipApiHelper(new DefaultFriendshipApiHelper((FriendshipApi) component.friendshipApiProvider.get()));
            case 30:
                return FriendshipModule_ProvidesFriendshipApiFactory.providesFriendshipApi((Retrofit) component.retrofitProvider.get());
            case 31:
                // PushTokenManager sits on top of NotificationRepository, so in this switch it
                // heads a five-level chain: ids 31, 32, 33, 34 and 35.
                return new PushTokenManager((NotificationRepository) component.notificationRepositoryProvider.get());
            case 32:
                return new NotificationRepository((NotificationDataSource) component.notificationDataSourceProvider.get());
            case 33:
                return NotificationModule_ProvidesNotificationRemoteDataSourceFactory.providesNotificationRemoteDataSource(new NotificationRemoteDataSource((NotificationApiHelper) component.notificationApiHelperProvider.get()));
            case 34:
                // The notification helper is NotificationApiHelperImpl rather than a class named
                // with a Default prefix; the module method still receives it as the helper.
                return NotificationModule_ProvidesNotificationApiHelperFactory.providesNotificationApiHelper(new NotificationApiHelperImpl((NotificationApi) component.notificationApiProvider.get()));
            case 35:
                return NotificationModule_ProvidesNotificationApiFactory.providesNotificationApi((Retrofit) component.retrofitProvider.get());
            case 36:
                // Payment types are nested classes. The data source, helper and API types live in
                // PaymentsDataSources, PaymentsApiHelpers and PaymentsApis, and their
                // implementations in PaymentsRemoteDataSourcesImpl and PaymentsApiHelpersImpl.
                // Brand coupons use ids 36 to 39 and have their own repository.
                return new BrandCouponRepository((PaymentsDataSources.BrandCouponDataSource) component.brandCouponDataSourceProvider.get());
            case 37:
                return PaymentsModule_ProvidesBrandCouponRemoteDataSourceFactory.providesBrandCouponRemoteDataSource(new PaymentsRemoteDataSourcesImpl.BrandCouponRemoteDataSourceImpl((PaymentsApiHelpers.BrandCouponApiHelper) component.brandCouponApiHelperProvider.get()));
            case 38:
                return PaymentsModule_ProvidesBrandCouponApiHelperFactory.providesBrandCouponApiHelper(new PaymentsApiHelpersImpl.BrandCouponApiHelperImpl((PaymentsApis.BrandCouponApi) component.brandCouponApiProvider.get()));
            case 39:
                return PaymentsModule_ProvidesBrandCouponApiFactory.providesBrandCouponApi((Retrofit) component.retrofitProvider.get());
            case 40:
                // Takes eight data sources in this order: payment, order, cart, fund account,
                // wallet, payout, KYC, IFSC. Each has a distinct nested type, so a swap would not
                // compile. Building one PaymentsRepository resolves all eight fields, and a
                // failure in any one of them means no repository is returned.
                return new PaymentsRepository((PaymentsDataSources.PaymentDataSource) component.paymentDataSourceProvider.get(), (PaymentsDataSources.OrderDataSource) component.orderDataSourceProvider.get(), (PaymentsDataSources.CartDataSource) component.cartDataSourceProvider.get(), (PaymentsDataSources.FundAccountDataSource) component.fundAccountDataSourceProvider.get(), (PaymentsDataSources.WalletDataSource) component.walletDataSourceProvider.get(), (PaymentsDataSources.PayoutDataSource) component.payoutDataSourceProvider.get(), (PaymentsDataSources.KYCDataSource) component.kycDataSourceProvider.get(), (PaymentsDataSources.IFSCDataSource) component.ifscDataSourceProvider.get());
            case 41:
                // The payment branches from 41 to 64 come in groups of three per area (remote data
                // source, helper, API) in the order payment, order, cart, fund account, wallet,
                // payout, KYC, IFSC, the same order as the repository's arguments.
                return PaymentsModule_ProvidesPaymentRemoteDataSourceFactory.providesPaymentRemoteDataSource(new PaymentsRemoteDataSourcesImpl.PaymentRemoteDataSourceImpl((PaymentsApiHelpers.PaymentApiHelper) component.paymentApiHelperProvider.get()));
            case 42:
                return PaymentsModule_ProvidesPaymentApiHelperFactory.providesPaymentApiHelper(new PaymentsApiHelpersImpl.PaymentApiHelperImpl((PaymentsApis.PaymentApi) component.paymentApiProvider.get()));
            case 43:
                return PaymentsModule_ProvidesPaymentApiFactory.providesPaymentApi((Retrofit) component.retrofitProvider.get());
            case 44:
                // Order area, ids 44 to 46: the new OrderRemoteDataSourceImpl wraps the order
                // helper.
                return PaymentsModule_ProvidesOrderRemoteDataSourceFactory.providesOrderRemoteDataSource(new PaymentsRemoteDataSourcesImpl.OrderRemoteDataSourceImpl((PaymentsApiHelpers.OrderApiHelper) component.orderApiHelperProvider.get()));
            case 45:
                return PaymentsModule_ProvidesOrderApiHelperFactory.providesOrderApiHelper(new PaymentsApiHelpersImpl.OrderApiHelperImpl((PaymentsApis.OrderApi) component.orderApiProvider.get()));
            case 46:
                return PaymentsModule_ProvidesOrderApiFactory.providesOrderApi((Retrofit) component.retrofitProvider.get());
            case 47:
                // Cart area, ids 47 to 49, built the same way.
                return PaymentsModule_ProvidesCartRemoteDataSourceFactory.providesCartRemoteDataSource(new PaymentsRemoteDataSourcesImpl.CartRemoteDataSourceImpl((PaymentsApiHelpers.CartApiHelper) component.cartApiHelperProvider.get()));
            case 48:
                return PaymentsModule_ProvidesCartApiHelperFactory.providesCartApiHelper(new PaymentsApiHelpersImpl.CartApiHelperImpl((PaymentsApis.CartApi) component.cartApiProvider.get()));
            case 49:
                return PaymentsModule_ProvidesCartApiFactory.providesCartApi((Retrofit) component.retrofitProvider.get());
            case 50:
                // The wrapper built here is
                // PaymentsRemoteDataSourcesImpl.FundAccountApiHelperImpl, which takes a
                // FundAccountApiHelper; the module method receives it as the fund account remote
                // data source.
                return PaymentsModule_ProvidesFundAccountRemoteDataSourceFactory.providesFundAccountRemoteDataSource(new PaymentsRemoteDataSourcesImpl.FundAccountApiHelperImpl((PaymentsApiHelpers.FundAccountApiHelper) component.fundAccountApiHelperProvider.get()));
            case 51:
                return PaymentsModule_ProvidesFundAccountApiHelperFactory.providesFundAccountApiHelper(new PaymentsApiHelpersImpl.FundAccountApiHelperImpl((PaymentsApis.FundAccountApi) component.fundAccountApiProvider.get()));
            case 52:
                return PaymentsModule_ProvidesFundAccountApiFactory.providesFundAccountApi((Retrofit) component.retrofitProvider.get());
            case 53:
                // Wallet area, ids 53 to 55; the module method here is named for a data source
                // without the word remote, but it is given a WalletRemoteDataSourceImpl.
                return PaymentsModule_ProvidesWalletDataSourceFactory.providesWalletDataSource(new PaymentsRemoteDataSourcesImpl.WalletRemoteDataSourceImpl((PaymentsApiHelpers.WalletApiHelper) component.walletApiHelperProvider.get()));
            case 54:
                return PaymentsModule_ProvidesWalletApiHelperFactory.providesWalletApiHelper(new PaymentsApiHelpersImpl.WalletApiHelperImpl((PaymentsApis.WalletApi) component.walletApiProvider.get()));
            case 55:
                return PaymentsModule_ProvidesWalletApiFactory.providesWalletApi((Retrofit) component.retrofitProvider.get());
            case 56:
                // Payout area, ids 56 to 58, with the same naming as wallet.
                return PaymentsModule_ProvidesPayoutDataSourceFactory.providesPayoutDataSource(new PaymentsRemoteDataSourcesImpl.PayoutRemoteDataSourceImpl((PaymentsApiHelpers.PayoutApiHelper) component.payoutApiHelperProvider.get()));
            case 57:
                return PaymentsModule_ProvidesPayoutApiHelperFactory.providesPayoutApiHelper(new PaymentsApiHelpersImpl.PayoutApiHelperImpl((PaymentsApis.PayoutApi) component.payoutApiProvider.get()));
            case 58:
                return PaymentsModule_ProvidesPayoutApiFactory.providesPayoutApi((Retrofit) component.retrofitProvider.get());
            case 59:
                // KYC area, ids 59 to 61; the module methods spell it Kyc for the data source and
                // KYC for the helper and API.
                return PaymentsModule_ProvidesKycRemoteDataSourceFactory.providesKycRemoteDataSource(new PaymentsRemoteDataSourcesImpl.KYCRemoteDataSourceImpl((PaymentsApiHelpers.KYCApiHelper) component.kycApiHelperProvider.get()));
            case 60:
                return PaymentsModule_ProvidesKYCApiHelperFactory.providesKYCApiHelper(new PaymentsApiHelpersImpl.KYCApiHelperImpl((PaymentsApis.KYCApi) component.kycApiProvider.get()));
            case 61:
                return PaymentsModule_ProvidesKYCApiFactory.providesKYCApi((Retrofit) component.retrofitProvider.get());
            case 62:
                // IFSC area, ids 62 to 64, the last of the payment groups.
                return PaymentsModule_ProvidesIFSCRemoteDataSourceFactory.providesIFSCRemoteDataSource(new PaymentsRemoteDataSourcesImpl.IFSCRemoteDataSourceImpl((PaymentsApiHelpers.IFSCApiHelper) component.ifscApiHelperProvider.get()));
            case 63:
                return PaymentsModule_ProvidesIFSCApiHelperFactory.providesIFSCApiHelper(new PaymentsApiHelpersImpl.IFSCApiHelperImpl((PaymentsApis.IFSCApi) component.ifscApiProvider.get()));
            case 64:
                return PaymentsModule_ProvidesIFSCApiFactory.providesIFSCApi((Retrofit) component.retrofitProvider.get());
            case 65:
                // Unlike the other areas, the UI service branches (ids 65 to 68) pass their
                // dependency straight to the module method without building a wrapper here, so the
                // implementation used for each layer is chosen inside UiServiceModule.
                return UiServiceModule_UiServiceRepositoryFactory.uiServiceRepository((UIServiceDataSource) component.uiServiceDataSourceProvider.get());
            case 66:
                return UiServiceModule_UiServiceRemoteDataSourceFactory.uiServiceRemoteDataSource((UIServiceApiHelper) component.uiServiceApiHelperProvider.get());
            case 67:
                return UiServiceModule_UiServiceApiHelperFactory.uiServiceApiHelper((UIServiceApi) component.uiServiceApiProvider.get());
            case 68:
                // The same retrofitProvider source as every other API branch.
                return UiServiceModule_UiServiceApiFactory.uiServiceApi((Retrofit) component.retrofitProvider.get());
            case 69:
                // Feed comments use the usual four layers as ids 69 to 72.
                return new FeedCommentsRepository((FeedCommentsDataSource) component.feedCommentsDataSourceProvider.get());
            case 70:
                return FeedCommentsModule_ProvideFeedCommentsDataSourceFactory.provideFeedCommentsDataSource(new FeedCommentsRemoteDataSource((FeedCommentsApiHelper) component.feedCommentsApiHelperProvider.get()));
            case 71:
                return FeedCommentsModule_ProvideFeedCommentsApiHelperFactory.provideFeedCommentsApiHelper(new DefaultFeedCommentsApiHelper((FeedCommentsApi) component.feedCommentsApiProvider.get()));
            case 72:
                return FeedCommentsModule_ProvideFeedCommentsApiFactory.provideFeedCommentsApi((Retrofit) component.retrofitProvider.get());
            case 73:
                // OtpServiceRepository takes the helper directly, with no data source layer
                // between them, so the OTP chain has only three levels: ids 73 to 75.
                return new OtpServiceRepository((OtpServiceApiHelper) component.otpServiceApiHelperProvider.get());
            case 74:
                return OtpServiceModule_ProvideOtpServiceApiHelperFactory.provideOtpServiceApiHelper(new DefaultOtpServiceApiHelper((OtpServiceApi) component.otpServiceApiProvider.get()));
            case 75:
                return OtpServiceModule_ProvideOtpServiceApiFactory.provideOtpServiceApi((Retrofit) component.retrofitProvider.get());
            case 76:
                // Validation uses the usual four layers as ids 76 to 79.
                return new ValidationRepository((ValidationDataSource) component.validationDataSourceProvider.get());
            case 77:
                return ValidationModule_ProvidesValidationDataSourceFactory.providesValidationDataSource(new ValidationRemoteDataSource((ValidationApiHelper) component.validationApiHelperProvider.get()));
            case 78:
                return ValidationModule_ProvidesValidationApiHelperFactory.providesValidationApiHelper(new DefaultValidationApiHelper((ValidationApi) component.validationApiProvider.get()));
            case 79:
                return ValidationModule_ProvidesValidationApiFactory.providesValidationApi((Retrofit) component.retrofitProvider.get());
            case 80:
                // Suggestions (ids 80 to 83), bookings and post collection build their objects
                // through static newInstance methods on _Factory classes instead of with new; the
                // four-layer order is the same.
                return SuggestionsRepository_Factory.newInstance((SuggestionsDataSource) component.suggestionsDataSourceProvider.get());
            case 81:
                // The data source is made by SuggestionsRemoteDataSource_Factory.newInstance from
                // the helper, then passed to the module method.
                return SuggestionsModule_ProvideSuggestionsRemoteDataSourceFactory.provideSuggestionsRemoteDataSource(SuggestionsRemoteDataSource_Factory.newInstance((SuggestionsApiHelper) component.suggestionsApiHelperProvider.get()));
            case 82:
                return SuggestionsModule_ProvideSuggestionsApiHelperFactory.provideSuggestionsApiHelper(DefaultSuggestionsApiHelper_Factory.newInstance((SuggestionsApi) component.suggestionsApiProvider.get()));
            case 83:
                return SuggestionsModule_ProvideSuggestionsApiFactory.provideSuggestionsApi((Retrofit) component.retrofitProvider.get());
            case 84:
                // Bookings types are named in full rather than imported; the chain is ids 84 to
                // 87, with the repository first and the API last.
                return in.co.caltazo.caltazo.core.data.repositories.BookingsRepository_Factory.newInstance((in.co.caltazo.caltazo.core.data.datasource.BookingsDataSource) component.bookingsDataSourceProvider.get());
            case 85:
                return in.co.caltazo.caltazo.core.di.BookingsModule_ProvideBookingsRemoteDataSourceFactory.provideBookingsRemoteDataSource(in.co.caltazo.caltazo.core.data.datasource.remote.BookingsRemoteDataSource_Factory.newInstance((in.co.caltazo.caltazo.core.data.apihelper.BookingsApiHelper) component.bookingsApiHelperProvider.get()));
            case 86:
                // DefaultBookingsApiHelper_Factory.newInstance wraps the raw BookingsApi before
                // the module method receives it.
                return in.co.caltazo.caltazo.core.di.BookingsModule_ProvideBookingsApiHelperFactory.provideBookingsApiHelper(in.co.caltazo.caltazo.core.data.apihelper.DefaultBookingsApiHelper_Factory.newInstance((in.co.caltazo.caltazo.core.data.api.BookingsApi) component.bookingsApiProvider.get()));
            case 87:
                return in.co.caltazo.caltazo.core.di.BookingsModule_ProvideBookingsApiFactory.provideBookingsApi((Retrofit) component.retrofitProvider.get());
            case 88:
                // Post collection, ids 88 to 91, is the last area and holds the highest id this
                // switch handles.
                return in.co.caltazo.caltazo.core.data.repositories.PostCollectionRepository_Factory.newInstance((in.co.caltazo.caltazo.core.data.datasource.PostCollectionDataSource) component.postCollectionDataSourceProvider.get());
            case 89:
                return in.co.caltazo.caltazo.core.di.PostCollectionModule_ProvidePostCollectionRemoteDataSourceFactory.providePostCollectionRemoteDataSource(in.co.caltazo.caltazo.core.data.datasource.remote.PostCollectionRemoteDataSource_Factory.newInstance((in.co.caltazo.caltazo.core.data.apihelper.PostCollectionApiHelper) component.postCollectionApiHelperProvider.get()));
            case 90:
                return in.co.caltazo.caltazo.core.di.PostCollectionModule_ProvidePostCollectionApiHelperFactory.providePostCollectionApiHelper(in.co.caltazo.caltazo.core.data.apihelper.DefaultPostCollectionApiHelper_Factory.newInstance((in.co.caltazo.caltazo.core.data.api.PostCollectionApi) component.postCollectionApiProvider.get()));
            case 91:
                // The API is made from the same shared Retrofit object as all other areas.
                return in.co.caltazo.caltazo.core.di.PostCollectionModule_ProvidesPostCollectionApiFactory.providesPostCollectionApi((Retrofit) component.retrofitProvider.get());
            // Any id outside 0 to 91 is a wiring error, not a runtime condition. It fails loudly
            // and carries the bad id in the error.
            default:
                throw new AssertionError(providerId);
        }
    }
}
