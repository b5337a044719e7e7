/*
 * Turns loaded UIAsset banners into slider items and shows or hides the Ask-Me slider.
 */
package unnamed

import android.view.View
import androidx.core.util.Consumer
import `in`.co.caltazo.caltazo.askme.ui.AskMeLandingFragment
import `in`.co.caltazo.caltazo.core.data.enums.ContentType
import `in`.co.caltazo.caltazo.core.data.models.UIAsset
import `in`.co.caltazo.sliderview.SliderItemModel

/**
 * UIApi banners of the Ask-Me home: shown in the slider, highest priority first; the slider hides
 * when there are none (or they could not be loaded).
 */
class BannersCallback(val fragment: AskMeLandingFragment) : Consumer<List<UIAsset>?> {
    override fun accept(banners: List<UIAsset>?) {
        // A detached fragment drops the result without touching any views.
        if (!fragment.isAdded) return
        // A null list counts as empty. After sorting, each item's id is its index: priorities 1, 5
        // and 3 give ids 0, 1 and 2 to the banners of priority 5, 3 and 1.
        val items = banners.orEmpty().sortedByDescending { it.assetPriority }.mapIndexed { i, it ->
            SliderItemModel(
                i.toLong(), it.assetTitle, it.assetDescription,
                if (it.assetContentType == ContentType.VIDEO) SliderItemModel.ContentType.VIDEO else SliderItemModel.ContentType.IMAGE,
                it.assetContent, it.assetThumbnail, it.onAssetClickAction, null, it.onAssetClickMetaData
            )
        }
        fragment.sliderView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        // An empty list leaves the slider's earlier items in place while the slider is hidden.
        if (items.isNotEmpty()) fragment.sliderView.setSliderItemsList(items)
    }
}
