/*
 * Fetches banner lists over Volley for two screens. Both public methods differ only in the section
 * key they pass to getBanners, which builds one GET request and starts it at once.
 */
package `in`.co.caltazo.caltazo.core.data.api

import android.content.Context
import androidx.core.util.Consumer
import com.android.volley.Request
import `in`.co.caltazo.caltazo.core.data.models.UIAsset
import `in`.co.caltazo.caltazo.core.networking.request.BasicListAPIRequest

/**
 * Banners for the main screens, loaded over Volley. The callback gets the banners, or null when
 * the request fails.
 */
class UIApi(private val context: Context) {

    fun getBannersForTrainingMainScreen(callback: Consumer<List<UIAsset>?>) {
        getBanners("training_main", callback)
    }

    fun getBannersForAskMeMainScreen(callback: Consumer<List<UIAsset>?>) {
        getBanners("askme_main", callback)
    }

    /**
     * section lands in the query string, so "training_main" gives
     * /api/ui/banners?section=training_main; on failure the error details are dropped and only
     * null reaches the callback.
     */
    private fun getBanners(section: String, callback: Consumer<List<UIAsset>?>) {
        BasicListAPIRequest(
            context, Request.Method.GET, true, null, "/api/ui/banners?section=$section", null,
            { response -> callback.accept(response) },
            { callback.accept(null) },
            UIAsset::class.java
        ).execute()
    }
}
