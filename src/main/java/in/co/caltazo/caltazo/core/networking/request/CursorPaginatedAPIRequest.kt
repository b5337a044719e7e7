/*
 * Parses cursor-paginated responses. The body bytes are decoded with the charset from the response
 * headers, and Gson reads them as a CursorBasedPaginatedResponse of responseClazz. The element
 * class is passed in because the type argument is erased at runtime. Any failure in decoding or
 * parsing becomes a Volley error carrying BadResponseException.
 */
package `in`.co.caltazo.caltazo.core.networking.request

import android.content.Context
import android.util.Log
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.reflect.TypeToken
import `in`.co.caltazo.caltazo.core.networking.exceptions.BadResponseException
import `in`.co.caltazo.caltazo.core.networking.response.CursorBasedPaginatedResponse
import `in`.co.caltazo.caltazo.core.serialize.GsonSingleton
import java.lang.reflect.Type
import java.nio.charset.Charset

/// [cursor-paginated] API 専用のリクエストクラス
/// ResponseClassType は CursorBasedPaginatedResponse<ResponseClassType> の型引数にあたる
class CursorPaginatedAPIRequest<RequestClassType: Any, ResponseClassType: Any> constructor(
	context: Context,
	requestMethod: Int,
	useAuth: Boolean,
	baseUrl: String? = null,
	relativeUrl: String,
	requestBody: RequestClassType?,
	responseListener: Response.Listener<CursorBasedPaginatedResponse<ResponseClassType>>,
	errorListeners: Response.ErrorListener,
	private val responseClazz: Class<ResponseClassType>
): AbstractAPIRequest<RequestClassType, CursorBasedPaginatedResponse<ResponseClassType>>(
	context,
	requestMethod,
	useAuth,
	baseUrl,
	relativeUrl,
	requestBody,
	responseListener,
	errorListeners
) {
	private val tag: String? = CursorPaginatedAPIRequest::class.simpleName
	override fun parseNetworkResponse(response: NetworkResponse): Response<CursorBasedPaginatedResponse<ResponseClassType>> {
		try {
			// Charset.forName throws for an unknown charset name, and the catch below turns that
			// into BadResponseException too.
			val jsonString = String(
				response.data,
				Charset.forName(HttpHeaderParser.parseCharset(response.headers))
			)

			/// java.lang.reflect.Type を手動で組み立てる
			val type: Type = TypeToken.getParameterized(
				CursorBasedPaginatedResponse::class.java,
				responseClazz
			).type

			// The parameterized type built above lets Gson create the page items as responseClazz
			// instead of generic maps.
			val responseObject: CursorBasedPaginatedResponse<ResponseClassType> = (
				GsonSingleton.getInstance().fromJson<CursorBasedPaginatedResponse<ResponseClassType>>(
					jsonString,
					type
				)
			)

			Log.d(tag, "parseNetworkResponse: Success")
			// The cache entry built from the response headers lets Volley's cache store this
			// result.
			return Response.success(responseObject, HttpHeaderParser.parseCacheHeaders(response))

		} catch (e: Exception) {
			Log.e(tag, "parseNetworkResponse: Error", e)
			return Response.error(BadResponseException(e))
		}
	}
}
