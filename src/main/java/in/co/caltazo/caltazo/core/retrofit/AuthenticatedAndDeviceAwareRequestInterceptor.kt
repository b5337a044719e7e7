/*
 * Adds headers to outgoing Retrofit requests based on annotations on the service method that built
 * each request. The method is read from the request's Invocation tag. By default a bearer
 * authorization header and a device id header are added, and each can be turned off with its own
 * annotation. An API key header is added only when the method opts in. Requests without an
 * Invocation tag pass through with no headers added.
 */
package `in`.co.caltazo.caltazo.core.retrofit

import android.content.Context
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.co.caltazo.caltazo.core.annotations.NoApiAuthentication
import `in`.co.caltazo.caltazo.core.annotations.NoDeviceInfo
import `in`.co.caltazo.caltazo.core.annotations.RequiresOtpServiceApiKey
import `in`.co.caltazo.caltazo.core.annotations.qualifier.LocalDataSource
import `in`.co.caltazo.caltazo.core.app.ActiveSessionHolder
import `in`.co.caltazo.caltazo.core.data.datasource.DeviceDataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

@Singleton
class AuthenticatedAndDeviceAwareRequestInterceptor @Inject constructor(
    @ApplicationContext val applicationContext: Context,
    @LocalDataSource val localDataSource: DeviceDataSource
) :
    Interceptor {

    private val logTag = AuthenticatedAndDeviceAwareRequestInterceptor::class.simpleName

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalRequestBuilder = originalRequest.newBuilder()

        // Retrofit attaches an Invocation tag to the requests it builds, and this is how the
        // interceptor can see the method's annotations.
        val methodInvocation = originalRequest.tag(Invocation::class.java)
        val method = methodInvocation?.method()

        if(method != null) {
            val noApiAuthenticationPresent = method.isAnnotationPresent(NoApiAuthentication::class.java)

            // Authorization is opt-out, so an endpoint that must not receive the token needs
            // NoApiAuthentication.
            if (!noApiAuthenticationPresent) {
                val activeSessionAccessToken =
                    ActiveSessionHolder.getActiveSessionAccessToken(applicationContext)
                originalRequestBuilder.addHeader(
                    "authorization",
                    "Bearer $activeSessionAccessToken"
                )
                Log.d(
                    logTag,
                    "intercept: Adding authorization header to request on path ${originalRequest.url.encodedPath}."
                )
            }

            val noDeviceInfo = method.isAnnotationPresent(NoDeviceInfo::class.java)

            if (!noDeviceInfo) {
                var deviceId: String? = null
                // Intercept is not a suspend function, so runBlocking holds the OkHttp thread
                // until the device id lookup returns.
                runBlocking { deviceId = localDataSource.deviceIdLookup() }
                // OkHttp's addHeader appends, so a same-named header already on the request stays
                // alongside this one.
                originalRequestBuilder.addHeader("x-device-id", deviceId!!)
                Log.d(
                    logTag,
                    "intercept: Adding device id header to request on path ${originalRequest.url.encodedPath}. Device id= ${deviceId}"
                )
            }

            val otpApiKey = method.isAnnotationPresent(RequiresOtpServiceApiKey::class.java)
            // Unlike the two headers above, this header is opt-in and is added only when
            // RequiresOtpServiceApiKey is present.
            if (otpApiKey) {
                Log.d(
                    logTag,
                    "intercept: OtpApiKey annotation found on path ${originalRequest.url.encodedPath}. Adding otp service api key."
                )
                originalRequestBuilder.addHeader("x-api-key", "YOUR_OTP_SERVICE_API_KEY")
            }
        }

        // Building from the original request's builder keeps its URL, method and body; only the
        // headers added above differ.
        val newRequest = originalRequestBuilder.build()
        return chain.proceed(newRequest)
    }

}
