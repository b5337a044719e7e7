/*
 * Posts a training asset to the watch-later endpoint, whose reply carries a record id and the
 * operation performed. It also reads back saved modules using cursor-based paging. The Consumer
 * overload of getWatchLaterModules reuses the listener version: it drops the error and hands on
 * only the page's docs. All calls report through callbacks and keep no state.
 */
package `in`.co.caltazo.caltazo.core.data.api.volley.training

import android.content.Context
import com.android.volley.Request
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.SessionV2
import `in`.co.caltazo.caltazo.core.networking.request.BasicAPIRequest
import `in`.co.caltazo.caltazo.core.networking.request.CursorPaginatedAPIRequest
import `in`.co.caltazo.caltazo.core.networking.response.CursorBasedPaginatedResponse
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import `in`.co.caltazo.caltazo.caltazo_training.models.ModuleModel
import `in`.co.caltazo.caltazo.caltazo_training.models.TrainingObjectType

object WatchLaterAPI {
    private val simpleName = WatchLaterAPI::class.simpleName

    fun addRemoveWatchLater(
        context: Context,
        assetId: String,
        assetType: TrainingObjectType,
        onCompleteListener: OnCompleteListener<AddRemoveWatchLaterResponse>,
        activeSession: SessionV2
    ) {
        // assetType is sent as the enum constant's name, so TrainingObjectType.MODULE goes over as
        // the string "MODULE".
        val bodyParams = JsonObject().apply {
            addProperty("assetId", assetId)
            addProperty("assetType", assetType.name)
        }

        BasicAPIRequest(
            context,
            Request.Method.POST,
            true,
            null,
            "/training-service/api/v1/watch-later/",
            bodyParams,
            { response -> onCompleteListener.onComplete(response, null) },
            { error -> onCompleteListener.onComplete(null, error) },
            AddRemoveWatchLaterResponse::class.java
        ).execute()
    }

    /**
     * limit and cursor are written straight into the query through string templates. A Double
     * cursor therefore always carries a decimal point; for example, 0.0 is sent as cursor=0.0.
     */
    fun getWatchLaterModules(
        context: Context,
        limit: Short,
        cursor: Double,
        onCompleteListener: OnCompleteListener<CursorBasedPaginatedResponse<ModuleModel>>
    ) {
        // The asset type in the path is fixed to MODULE, so only module entries are requested.
        // Each entry is parsed as a ModuleModel inside a cursor-paginated response.
        CursorPaginatedAPIRequest(
            context,
            Request.Method.GET,
            true,
            null,
            "/training-service/api/v1/watch-later/${TrainingObjectType.MODULE.name}?limit=${limit}&cursor=${cursor}",
            null,
            { response -> onCompleteListener.onComplete(response, null) },
            { error -> onCompleteListener.onComplete(null, error) },
            ModuleModel::class.java
        ).execute()
    }

    /**
     * The same page, handed on as the list of modules (null when the request fails).
     */
    fun getWatchLaterModules(context: Context, limit: Short, cursor: Double, callback: androidx.core.util.Consumer<List<ModuleModel>?>) =
        getWatchLaterModules(context, limit, cursor, OnCompleteListener { response, _ -> callback.accept(response?.docs) })

    /**
     * Reply to addRemoveWatchLater. Both fields default to null, so any key missing from the reply
     * leaves its field null.
     */
    data class AddRemoveWatchLaterResponse(
        @SerializedName("recordId")
        var recordId: String? = null,

        @SerializedName("operation")
        var operation: String? = null
    )
}
