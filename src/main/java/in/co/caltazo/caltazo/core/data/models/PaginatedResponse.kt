package `in`.co.caltazo.caltazo.core.data.models

import com.google.gson.annotations.SerializedName

/**
 * Represents the API response format used for paginated data.
 */
data class PaginatedResponse<T>(
        @SerializedName("data")
        val data: List<T>,

        @SerializedName("page")
        val page: Int,

        @SerializedName("limit")
        val limit: Int,

        @SerializedName("total")
        val total: Int
)
