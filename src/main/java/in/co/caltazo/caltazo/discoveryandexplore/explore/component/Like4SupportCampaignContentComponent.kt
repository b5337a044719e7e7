/*
 * A RecyclerView row that hosts a nested vertical grid of posts under a header with a "see all"
 * link. The constructor wires the grid once: the SpannedGridLayoutManager, the shared view pool,
 * the span-size lookup that is passed in, the adapter and the spacing. Each bind then rebuilds the
 * adapter's list from scratch, header first, and refreshes the whole grid. Header taps go to
 * InteractionListener, which also carries the grid adapter's own callbacks because it extends
 * PostSpannableGridAdapter.PostSpannableGridListener.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore.component

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.databinding.LayoutExploreContentComponentBinding
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.baserecycler.model.InfoItem
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.baserecycler.spannablegrid.SpannedGridLayoutManager
import `in`.co.caltazo.caltazo.ui.postgrid.PostSpannableGridAdapter
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt

class Like4SupportCampaignContentComponent(val viewBinding: LayoutExploreContentComponentBinding,
                                           val adapter: PostSpannableGridAdapter,
                                           recyclerViewPool: RecyclerView.RecycledViewPool,
                                           spanSizeLookup: SpannedGridLayoutManager.SpanSizeLookup,
                                           val listener: InteractionListener) : RecyclerView.ViewHolder(viewBinding.root) {
    private val context = viewBinding.root.context
    /**
     * The layout manager gets 3 as its span count, and the lookup passed to the constructor is set
     * on it below.
     */
    val layoutManager: SpannedGridLayoutManager = SpannedGridLayoutManager(SpannedGridLayoutManager.Orientation.VERTICAL, 3)
    init {
        viewBinding.recyclerViewContent.layoutManager = layoutManager
        layoutManager.isMeasurementCacheEnabled = true
        layoutManager.itemOrderIsStable = false
        layoutManager.spanSizeLookup = spanSizeLookup
        // Because the pool is supplied from outside, several nested grids can share recycled post
        // views instead of each one keeping its own.
        viewBinding.recyclerViewContent.setRecycledViewPool(recyclerViewPool)
        // The size is not fixed, since the grid's height changes with the number of posts bound.
        viewBinding.recyclerViewContent.setHasFixedSize(false)
        viewBinding.recyclerViewContent.adapter = adapter
        viewBinding.recyclerViewContent.addItemDecoration(
                SpaceItemDecoration(UIUtils.dpToPx(context, 1f).roundToInt(),
                        UIUtils.dpToPx(context, 1f).roundToInt(),
                        0,
                        0))
    }

    fun bind(list: List<FeedPost>) {
        // The list is cleared first so that rebinding a recycled holder never appends to the
        // previous row's posts; the header item always ends up at index 0.
        adapter.itemsList.clear()
        // Header row with a "see all" link, followed by the posts
        adapter.itemsList.add(InfoItem.Builder(context)
                .setInfoMessageCompoundDrawableVisibility(true)
                .setInfoMessageCompoundDrawable(R.drawable.icon_image_post, 0,
                        0, 0)
                .setItemPadding(16, 12)
                .setInfoMessage(context.getString(R.string.bucket_like4support))
                .setInfoMessageTextColor(ResourcesCompat.getColor(context.resources, R.color.black, null))
                .setInfoMessageTextSize(16f)
                .setInfoMessageClickableTextStyle(Typeface.BOLD)
                .setInfoMessageBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.gray_F5F5F5, null))
                .setInfoMessageClickableTextVisibility(true)
                .setInfoMessageClickableText(context.getString(R.string.askme_detailed_question_suggestion_label_see_all))
                .setInfoMessageSubTextColor(ResourcesCompat.getColor(context.resources, R.color.colorSecondary, null))
                .setInfoMessageSubTextSize(12f)
                .setInfoMessageSubTextStyle(Typeface.BOLD)
                .setInfoMessageClickableTextDrawableTextPadding(8f)
                .setClickableTextCompoundDrawable(0, 0, R.drawable.icon_askme_next, 0)
                .setInfoItemClickListener(object : InfoItem.InfoItemClickListener {
                    override fun onInfoItemClickListener(infoItemModel: InfoItem) {
                        // getAdapterPosition() is read at tap time, and the list passed is the
                        // adapter's live itemsList, header item included, so later binds change
                        // what it holds.
                        listener.onLatestContentSeeAllClick(getAdapterPosition(), adapter.itemsList)
                    }

                })
                .build())
        adapter.itemsList.addAll(list)
        // The whole data set is refreshed rather than sending ranged notifications, because every
        // item, including the header, was replaced.
        adapter.notifyDataSetChanged()
    }
    interface InteractionListener : PostSpannableGridAdapter.PostSpannableGridListener {
        fun onLatestContentSeeAllClick(adapterPosition: Int, list: List<ListItem>)
    }
}
