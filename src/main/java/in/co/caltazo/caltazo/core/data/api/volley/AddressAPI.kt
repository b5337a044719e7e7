/*
 * Lists, adds, edits and deletes the user's saved addresses over Volley. Every method builds one
 * request and starts it at once. Success and failure both end in the same listener, with the
 * result on one side and the error on the other, the unused side null. Listing goes through a
 * paginated request; the rest go through standard requests that carry an AddressModel body or
 * none.
 */
package `in`.co.caltazo.caltazo.core.data.api.volley

import android.content.Context
import com.android.volley.Request
import `in`.co.caltazo.caltazo.core.networking.request.PaginatedAPIRequest
import `in`.co.caltazo.caltazo.core.networking.request.StandardAPIRequest
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import `in`.co.caltazo.caltazo.listeners.OnPaginationCompleteListener
import `in`.co.caltazo.caltazo.settings.useraddresses.AddressModel

/**
 * The signed-in user's saved addresses.
 */
object AddressAPI {

    fun getUserAddresses(
        context: Context,
        page: Int,
        limit: Int,
        listener: OnPaginationCompleteListener<List<AddressModel>>
    ) {
        // Paging fields the response leaves out fall back to the request: with page=3 and
        // limit=20, a response with no currentPage or pageLimit reports page 3 and limit 20. On
        // failure the listener gets null data, the requested page and limit, and null nextPage and
        // totalPages.
        PaginatedAPIRequest(
            context, Request.Method.GET, true, null, "/api/user/addresses?page=$page&limit=$limit", null,
            { response ->
                listener.onComplete(
                    response.data, response.currentPage ?: page, response.nextPage,
                    response.totalPages, null, response.pageLimit ?: limit
                )
            },
            { error -> listener.onComplete(null, page, null, null, error, limit) },
            AddressModel::class.java
        ).execute()
    }

    /**
     * Completes with the saved address, id included.
     */
    fun addUserAddress(context: Context, address: AddressModel, listener: OnCompleteListener<AddressModel>) {
        StandardAPIRequest(
            context, Request.Method.POST, true, null, "/api/user/addresses", address,
            { response -> listener.onComplete(response.data, null) },
            { error -> listener.onComplete(null, error) },
            AddressModel::class.java
        ).execute()
    }

    fun editUserAddress(
        context: Context,
        addressId: String,
        address: AddressModel,
        listener: OnCompleteListener<AddressModel>
    ) {
        StandardAPIRequest(
            context, Request.Method.PATCH, true, null, "/api/user/addresses/$addressId", address,
            { response -> listener.onComplete(response.data, null) },
            { error -> listener.onComplete(null, error) },
            AddressModel::class.java
        ).execute()
    }

    /**
     * Boolean::class.javaObjectType gives the boxed java.lang.Boolean class, whereas
     * Boolean::class.java would give the primitive boolean class.
     */
    fun deleteUserAddress(context: Context, addressId: String, listener: OnCompleteListener<Boolean>) {
        StandardAPIRequest(
            context, Request.Method.DELETE, true, null, "/api/user/addresses/$addressId", null,
            { response -> listener.onComplete(response.data, null) },
            { error -> listener.onComplete(null, error) },
            Boolean::class.javaObjectType
        ).execute()
    }
}
