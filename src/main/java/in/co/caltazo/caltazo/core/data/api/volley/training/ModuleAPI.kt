/*
 * Reads training modules over Volley, either one by id or a page of a season's modules. Each call
 * starts its request at once and hands the callback the parsed result, or null with the error
 * dropped.
 */
package `in`.co.caltazo.caltazo.core.data.api.volley.training

import android.content.Context
import androidx.core.util.Consumer
import com.android.volley.Request
import `in`.co.caltazo.caltazo.caltazo_training.models.ModuleModel
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.networking.request.BasicAPIRequest
import `in`.co.caltazo.caltazo.core.networking.request.BasicListAPIRequest

/**
 * Training modules. The callback gets the module, or null when the request fails.
 */
object ModuleAPI {

    fun getModuleById(
        context: Context,
        moduleId: String,
        callback: Consumer<ModuleModel?>,
        activeSession: Session
    ) {
        // The id is the last path segment, e.g. module "m1" is fetched from
        // /training-service/api/v1/module/m1.
        BasicAPIRequest(
            context, Request.Method.GET, true, null, "/training-service/api/v1/module/$moduleId", null,
            { response -> callback.accept(response) },
            { callback.accept(null) },
            ModuleModel::class.java
        ).execute()
    }

    /**
     * One page (1-based) of a season's modules; the callback gets null when the request fails.
     */
    fun getModulesForSeason(
        context: Context,
        seasonId: String,
        page: Int,
        limit: Int,
        callback: Consumer<List<ModuleModel>?>,
        activeSession: Session
    ) {
        // Season, page and limit are all query parameters on one list endpoint, e.g. season "s1",
        // page 2 and limit 10 give ?season=s1&page=2&limit=10.
        BasicListAPIRequest(
            context, Request.Method.GET, true, null,
            "/training-service/api/v1/module?season=$seasonId&page=$page&limit=$limit", null,
            { response -> callback.accept(response) },
            { callback.accept(null) },
            ModuleModel::class.java
        ).execute()
    }
}
