/*
 * Builds Volley requests for the app's JSON API. The constructor joins the base and relative URLs,
 * serializes the body with Gson once, and keeps the application context. Volley then reads the
 * headers and body from the overrides, which attach a device id and, optionally, a bearer token.
 * Failed responses become typed exceptions, and some statuses send a local broadcast first.
 * Successful ones go through the subclass's parseNetworkResponse and then to the listener, unless
 * the request was cancelled. Calling execute puts the request on the shared queue.
 */
package `in`.co.caltazo.caltazo.core.networking.request

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.core.app.ActiveSessionHolder
import `in`.co.caltazo.caltazo.core.app.AppPreferenceManager
import `in`.co.caltazo.caltazo.core.data.enums.HttpStatus
import `in`.co.caltazo.caltazo.core.networking.VolleySingleton
import `in`.co.caltazo.caltazo.core.networking.exceptions.BadRequestException
import `in`.co.caltazo.caltazo.core.networking.exceptions.ForbiddenException
import `in`.co.caltazo.caltazo.core.networking.exceptions.InternalServerException
import `in`.co.caltazo.caltazo.core.networking.exceptions.MethodNotAllowedException
import `in`.co.caltazo.caltazo.core.networking.exceptions.NotAcceptableException
import `in`.co.caltazo.caltazo.core.networking.exceptions.NotFoundException
import `in`.co.caltazo.caltazo.core.networking.exceptions.PaymentRequiredException
import `in`.co.caltazo.caltazo.core.networking.exceptions.RequestTimeoutException
import `in`.co.caltazo.caltazo.core.networking.exceptions.ServerConflictException
import `in`.co.caltazo.caltazo.core.networking.exceptions.UnauthorizedRequestException
import `in`.co.caltazo.caltazo.core.serialize.GsonSingleton
import java.nio.charset.StandardCharsets

/// [VolleySingleton] で 使われるリクエストオブジェクトの抽象クラス
abstract class AbstractAPIRequest<RequestClassType: Any, ResponseClassType: Any>(
	requestContext: Context,
	method: Int,
	private val useAuth: Boolean,
	baseUrl: String?,
	relativeUrl: String,
	requestBody: RequestClassType?,
	responseListener: Response.Listener<ResponseClassType>?,
	errorListener: Response.ErrorListener?,
): Request<ResponseClassType>(
	method,
	(baseUrl ?: "https://apis.example") + relativeUrl,
	errorListener
) {
	/**
	 * Holds the Gson JSON of requestBody, or null when there is no body, so getBody never
	 * serializes again.
	 */
	private val serializedBody: String?
	var responseListener: Response.Listener<ResponseClassType>?
	protected val appContext: Context
	
	companion object {
		/**
		 * The lock is in the companion, so one monitor is shared by every request of every
		 * subclass. It guards only the listener handoff between cancel and deliverResponse.
		 */
		private val lock = Any()
	}
	
	override fun cancel() {
		super.cancel()
		synchronized(lock) {
			// Clearing the listener under the lock means a response that arrives after cancel
			// finds null and is dropped.
			responseListener = null
		}
	}
	
	override fun deliverResponse(response: ResponseClassType) {
		val privateResponseListener: Response.Listener <ResponseClassType>?
		synchronized(lock) {
			privateResponseListener = responseListener
		}
		
		// The listener is read under the lock but called outside it, so a slow listener doesn't
		// block other requests on the shared lock.
		privateResponseListener?.onResponse(response)
	}

	/// アプリケーション毎の保存したセッション情報からアクセストークンを取得するユーティリティ関数
	open val activeSessionToken: String
		get() = "Bearer ${ActiveSessionHolder.getActiveSessionAccessToken(appContext)}"
	
	@Throws(AuthFailureError::class)
	override fun getHeaders(): MutableMap<String, String> {
		// Copies the base headers into a mutable HashMap, so adding entries doesn't depend on the
		// base map being writable.
		val headers = HashMap(super.getHeaders())
		
		val deviceId = AppPreferenceManager.INSTANCE.deviceId
		
		headers["x-device-id"] = deviceId
		
		// Only requests built with useAuth send the token; every request sends the device id.
		if (this.useAuth) {
			headers["authorization"] = activeSessionToken
		}
		
		return headers
	}
	
	override fun parseNetworkError(volleyError: VolleyError): VolleyError {
		// Errors with no response at all go to Volley's default handling, with no broadcast.
		if (volleyError.networkResponse == null) {
			return super.parseNetworkError(volleyError)
		}
		
		val networkResponse = volleyError.networkResponse
		// Any status from 500 up returns here, so none of the broadcasts below fire for it; for
		// example, 503 gives InternalServerException.
		if (networkResponse.statusCode >= 500) {
			/// InternalServerException 時
			return InternalServerException()
		} else if (
			networkResponse.statusCode == HttpStatus.UNAUTHORIZED.value()
			|| networkResponse.statusCode == HttpStatus.PROXY_AUTHENTICATION_REQUIRED.value()) {
			/// 401 Unauthorized もしくは 407 Proxy Authentication Required 時
			LocalBroadcastManager.getInstance(appContext)
				.sendBroadcast(Intent("in.co.caltazo.caltazo.filter.SESSION_EXPIRED"))
			
		} else if (networkResponse.statusCode == HttpStatus.LOCKED.value()) {
			/// Locked 時
			LocalBroadcastManager.getInstance(appContext)
				.sendBroadcast(Intent("in.co.caltazo.caltazo.filter.USER_ACCOUNT_LOCKED"))
			
		} else if (networkResponse.statusCode == AppConfiguration.GUEST_USER_FORBIDDEN_HTTP_STATUS) {
			/// Guestユーザーは行ってはいけない処理 (手続き) を実施する際に返る
			LocalBroadcastManager.getInstance(appContext)
				.sendBroadcast(Intent("in.co.caltazo.caltazo.filter.GUEST_USER_FORBIDDEN"))
		}
		
		// The broadcast branches above don't return, so this still maps the status. For example,
		// 401 broadcasts session expiry and then yields UnauthorizedRequestException, while 423
		// broadcasts the lock and then falls to the default branch.
		return when (volleyError.networkResponse.statusCode) {
			400 -> BadRequestException()
			401, 407 -> UnauthorizedRequestException()
			402 -> PaymentRequiredException()
			403 -> ForbiddenException()
			404 -> NotFoundException()
			405 -> MethodNotAllowedException()
			406 -> NotAcceptableException()
			408 -> RequestTimeoutException()
			409 -> ServerConflictException()
			else -> super.parseNetworkError(volleyError)
		}
	}
	
	override fun getBodyContentType(): String {
		return "application/json; charset=utf-8"
	}
	
	override fun getBody(): ByteArray? {
		// Encoded as UTF-8 to match the charset declared in getBodyContentType; a null body yields
		// null.
		return this.serializedBody?.toByteArray(StandardCharsets.UTF_8)
	}
	
	abstract override fun parseNetworkResponse(response: NetworkResponse): Response<ResponseClassType>

	/// [execute] を呼ぶとネットワークへリクエストを送る
	fun execute() {
		// Goes onto the queue held by VolleySingleton for the application context; results come
		// back through deliverResponse or the error listener.
		VolleySingleton.getInstance(appContext).addToRequestQueue(this)
	}

	init {
		// Together with the next check, this ensures exactly one slash at the join: a base of
		// .../v1 and "/items" become .../v1/items. These checks run after the superclass has
		// already built the URL, so a bad value throws IllegalArgumentException out of the
		// constructor.
		require(baseUrl == null || !baseUrl.endsWith("/")) { "baseUrl must not end with /" }
		require(relativeUrl.startsWith("/")) { "relativeUrl must start with /" }

		// Keeps the application context rather than the caller's, so a queued request doesn't keep
		// an Activity alive.
		this.appContext = requestContext.applicationContext
		this.serializedBody = requestBody?.let {
			GsonSingleton.getInstance().toJson(it)
		}

		this.responseListener = responseListener
	}
}
