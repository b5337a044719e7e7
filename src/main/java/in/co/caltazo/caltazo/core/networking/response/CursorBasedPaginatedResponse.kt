package `in`.co.caltazo.caltazo.core.networking.response

import com.google.gson.annotations.SerializedName

/**
 * Cursor Based Paginated Response Class
 */
data class CursorBasedPaginatedResponse<ResponseClassType>(
    @SerializedName("cursor")
    var cursor: Double,

    @SerializedName("field")
    var field: String?,

    @SerializedName("docs")
    var docs: ArrayList<ResponseClassType>,

    @SerializedName("limit")
    var limit: Int,

    @SerializedName("sortType")
    var sortType: Byte,

    @SerializedName("hasNext")
    var hasNext: Boolean
)
