/*
 * Builds the single HTTP stack that every Retrofit service in the app shares. It provides the base
 * url, a disk cache in the app's cache directory, a logging interceptor, the OkHttp client that
 * combines them with the auth interceptors, and the Retrofit instance on top. Hilt resolves the
 * chain from each provider's parameters, so a service module only has to ask for Retrofit.
 */
package `in`.co.caltazo.caltazo.core.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import `in`.co.caltazo.caltazo.BuildConfig
import `in`.co.caltazo.caltazo.config.Constants
import `in`.co.caltazo.caltazo.core.annotations.ApiBaseUrl
import `in`.co.caltazo.caltazo.core.annotations.qualifier.OtpServiceApiKey
import `in`.co.caltazo.caltazo.core.retrofit.AuthenticatedAndDeviceAwareRequestInterceptor
import `in`.co.caltazo.caltazo.core.retrofit.TaskResultCallAdapterFactory
import `in`.co.caltazo.caltazo.core.retrofit.UnAuthorizedRequestInterceptor
import java.io.File
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.GsonProvider

@InstallIn(SingletonComponent::class)
@Module
object NetworkModule {

    /**
     * The system property `caltazo.server` (e.g. http://127.0.0.1:8765) points the APIs at another
     * server; without it the production host is used.
     */
    @Provides
    @ApiBaseUrl
    fun provideApisBaseUrl(): String =
        System.getProperty("caltazo.server")?.let { it.trimEnd('/') + "/" } ?: "https://apis.example/"

    @Provides
    @OtpServiceApiKey
    fun provideOtpServiceApiKey(): String = "YOUR_OTP_SERVICE_API_KEY"

    @Provides
    @Singleton
    fun provideOkHttpClientCache(@ApplicationContext context: Context): Cache =
        Cache(File(context.cacheDir, "http_cache"), Constants.MAX_NETWORK_CACHE_SIZE_MB)

    @Provides
    @Singleton
    fun provideOkHttpLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        // Full request and response bodies are logged only in debug builds.
        level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    /**
     * Application interceptors run in the order they are added. The authenticating one sees each
     * request first, and the logger sees it last, after the other two have handled it.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        cache: Cache,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        unAuthorizedRequestInterceptor: UnAuthorizedRequestInterceptor,
        authenticatedAndDeviceAwareRequestInterceptor: AuthenticatedAndDeviceAwareRequestInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .cache(cache)
        .addInterceptor(authenticatedAndDeviceAwareRequestInterceptor)
        .addInterceptor(unAuthorizedRequestInterceptor)
        .addInterceptor(httpLoggingInterceptor)
        .build()

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, @ApiBaseUrl baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addCallAdapterFactory(TaskResultCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create(GsonProvider.DEFAULT()))
        .build()
}
