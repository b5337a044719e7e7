/*
 * Lets each request proceed, then checks the response status. For session-expired, account-locked
 * or guest-forbidden statuses it sends an in-process LocalBroadcastManager broadcast that app
 * receivers can react to. The response is returned unchanged.
 */
package `in`.co.caltazo.caltazo.core.retrofit

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.core.data.enums.HttpStatus
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class UnAuthorizedRequestInterceptor @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val response = chain.proceed(originalRequest)
        // The branches are checked in order, so if GUEST_USER_FORBIDDEN_HTTP_STATUS equals one of
        // the earlier codes, only the earlier broadcast is sent.
        if(response.code == HttpStatus.UNAUTHORIZED.value() || response.code == HttpStatus.PROXY_AUTHENTICATION_REQUIRED.value()) {
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("in.co.caltazo.caltazo.filter.SESSION_EXPIRED"))
        }
        else if(response.code == HttpStatus.LOCKED.value()) {
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("in.co.caltazo.caltazo.filter.USER_ACCOUNT_LOCKED"))
        }
        else if(response.code == AppConfiguration.GUEST_USER_FORBIDDEN_HTTP_STATUS){
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("in.co.caltazo.caltazo.filter.GUEST_USER_FORBIDDEN"))
        }
        // The response is not altered, so the caller still sees the error status and handles it on
        // its own path.
        return response;
    }

}
