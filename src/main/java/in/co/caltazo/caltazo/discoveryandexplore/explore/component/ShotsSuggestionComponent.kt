/*
 * A RecyclerView row with a heading and a horizontal list of posts, each shown as a thumbnail with
 * its author's picture. The outer holder sets the heading and attaches the
 * ShotsSuggestionListAdapter it is given. That adapter creates an item holder for each row, binds
 * each FeedPost from itemsList and clears image loads when a row is recycled. Taps on a row go
 * through ShotsSuggestionClickListener objects that are built with the item holder, and the holder
 * exposes InteractionListener as holderListener.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.databinding.LayoutShotsSuggestionComponentBinding
import `in`.co.caltazo.caltazo.databinding.LayoutShotsSuggestionItemBinding
import `in`.co.caltazo.caltazo.shots.CaltaZoShotsActivity
import unnamed.ShotsSuggestionClickListener

class ShotsSuggestionComponent(
        val viewBinding: LayoutShotsSuggestionComponentBinding,
        val shotsSuggestionListAdapter: ShotsSuggestionListAdapter,
        val interactionListener: InteractionListener) : RecyclerView.ViewHolder(viewBinding.root) {
    init {
        with(viewBinding.textViewShotsComponentHeading) {
            setText(R.string.bucket_shots)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_shots_filled, 0, 0, 0)
        }
        with(viewBinding.recyclerViewShotsComponentRecycler) {
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(viewBinding.root.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = shotsSuggestionListAdapter
        }
    }

    fun bindUI() {

    }

    /**
     * Implementers supply the three abstract methods. onAuthorClicked has a default that forwards
     * the author's id to onShotsAuthorProfilePicClick and throws if the post has no author.
     */
    interface InteractionListener {
        fun onShotsListItemClick(adapterPosition: Int, feedItemModel: FeedPost, mode: CaltaZoShotsActivity.Mode)
        fun onShotsAuthorProfilePicClick(userId: String)
        fun onWatchAllItemClick(mode: CaltaZoShotsActivity.Mode)

        // A top challenger's picture or thumbnail opens the author's profile.
        fun onAuthorClicked(feedItem: FeedPost) = onShotsAuthorProfilePicClick(feedItem.author!!.id)
    }

    class ShotsSuggestionListAdapter(
            val itemsList: MutableList<FeedPost>,
            private val interactionListener: InteractionListener) : RecyclerView.Adapter<ShotsSuggestionItemViewHolder>() {
        /**
         * The count and the binding both read itemsList directly, so whoever changes that list
         * must notify the adapter themselves.
         */
        override fun getItemCount() = itemsList.size
        override fun onBindViewHolder(holder: ShotsSuggestionItemViewHolder, position: Int) = holder.bindUI(itemsList[position])
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShotsSuggestionItemViewHolder = ShotsSuggestionItemViewHolder(
                LayoutShotsSuggestionItemBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false),
                interactionListener)
        override fun onViewRecycled(holder: ShotsSuggestionItemViewHolder) {
            super.onViewRecycled(holder)
            // Clearing both Glide targets cancels any load still in flight, so that an image for
            // an old post cannot land in a row reused for another post.
            Glide.with(holder.itemView.context).clear(holder.viewBinding.imageViewShotsThumbnail)
            Glide.with(holder.itemView.context).clear(holder.viewBinding.imageViewShotsAuthorProfilePic)
        }
    }

    class ShotsSuggestionItemViewHolder(
            val viewBinding: LayoutShotsSuggestionItemBinding,
            val holderListener: InteractionListener) : RecyclerView.ViewHolder(viewBinding.root) {

        private val context = viewBinding.root.context
        companion object {
            const val defaultIndex = 0
        }
        fun bindUI(feedItem: FeedPost) {
            with(viewBinding) {
                Glide.with(context)
                        .load(feedItem.media!!.thumbnailUrl() ?: feedItem.media!!.url()).placeholder(R.drawable.placeholder_shots)
                        .into(imageViewShotsThumbnail)
                Glide.with(context).load(feedItem.author!!.profilePic?.url()).placeholder(AppConfiguration.DEFAULT_PROFILE_PIC)
                        .into(imageViewShotsAuthorProfilePic)
                // Both branches set visibility explicitly because rows are reused, so a flag left
                // visible for one author would otherwise carry over to the next. author and
                // hasBlueTick must be non-null.
                if (feedItem.author!!.hasBlueTick!!) {
                    imageViewShotsAuthorVerifiedFlag.visibility = View.VISIBLE
                } else if (!feedItem.author!!.hasBlueTick!!) {
                    imageViewShotsAuthorVerifiedFlag.visibility = View.GONE
                }
                // The author picture gets defaultIndex (0) and the thumbnail gets 1; both
                // listeners also receive this holder and the post being bound.
                imageViewShotsAuthorProfilePic.setOnClickListener(ShotsSuggestionClickListener(this@ShotsSuggestionItemViewHolder, feedItem, defaultIndex))
                imageViewShotsThumbnail.setOnClickListener(ShotsSuggestionClickListener(this@ShotsSuggestionItemViewHolder, feedItem, 1))
            }
        }

    }
}
