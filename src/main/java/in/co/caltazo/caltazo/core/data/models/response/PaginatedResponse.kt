/*
 * Generic Gson model for one page of results: the items plus the page, limit and total values sent
 * by the server.
 */
package `in`.co.caltazo.caltazo.core.data.models.response

import com.google.gson.annotations.SerializedName

data class PaginatedResponse<T>(
    @SerializedName("data")
    val data: List<T>,
    @SerializedName("page")
    val page: Int,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("total")
    val total: Int,
)
