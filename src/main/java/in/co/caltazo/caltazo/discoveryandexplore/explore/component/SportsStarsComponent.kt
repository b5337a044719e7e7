/*
 * Shows a horizontally scrolling row of feed posts under a heading with a star icon. The outer
 * ViewHolder sets up its RecyclerView once, when it is built, and attaches the adapter it is
 * given. The adapter turns each FeedPost in its list into an item holder. Each item holder loads
 * the thumbnail and author images with Glide and sends taps to the interaction listener it was
 * given.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore.component

import android.content.Context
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

class SportsStarsComponent(
    val viewBinding: LayoutShotsSuggestionComponentBinding,
    val sportsStarsListAdapter: SportsStarsListAdapter,
    val interactionListener: ShotsSuggestionComponent.InteractionListener
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Runs once per holder, so the heading, the icon, the layout manager and the adapter are set
     * when the holder is created, not on each bind.
     */
    init {
        this.viewBinding.textViewShotsComponentHeading.setText(R.string.top_challengers)

        // Puts the star at the start of the heading; the three zeros mean there is no top, end or
        // bottom drawable.
        this.viewBinding.textViewShotsComponentHeading.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.icon_star_filled_rate_5,
            0,
            0,
            0
        )

        this.viewBinding.recyclerViewShotsComponentRecycler.itemAnimator = DefaultItemAnimator()
        // Horizontal and not reversed, so item 0 of the list appears at the start of the row.
        this.viewBinding.recyclerViewShotsComponentRecycler.layoutManager =
            LinearLayoutManager(
                this.viewBinding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

        this.viewBinding.recyclerViewShotsComponentRecycler.adapter = this.sportsStarsListAdapter
    }

    fun bindUI() {

    }

    class SportsStarsListAdapter(
        val itemsList: MutableList<FeedPost>,
        private val interactionListener: ShotsSuggestionComponent.InteractionListener
    ) : RecyclerView.Adapter<SportsStarsItemViewHolder>() {

        /**
         * Reads the list directly, so the caller must notify the adapter after changing itemsList
         * or the count and the bound items fall out of step.
         */
        override fun getItemCount(): Int = this.itemsList.size

        override fun onBindViewHolder(holder: SportsStarsItemViewHolder, position: Int) =
            holder.bindUI(this.itemsList[position])

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SportsStarsItemViewHolder =
            SportsStarsItemViewHolder(
                LayoutShotsSuggestionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                this.interactionListener
            )

        /**
         * Cancels and clears both image loads when a holder is recycled, so a late image for an
         * old post cannot land in a holder that is reused for another position.
         */
        override fun onViewRecycled(holder: SportsStarsItemViewHolder) {
            super.onViewRecycled(holder)

            Glide.with(holder.itemView.context).clear(holder.viewBinding.imageViewShotsThumbnail)
            Glide.with(holder.itemView.context)
                .clear(holder.viewBinding.imageViewShotsAuthorProfilePic)
        }
    }

    class SportsStarsItemViewHolder(
        val viewBinding: LayoutShotsSuggestionItemBinding,
        private val interactionListener: ShotsSuggestionComponent.InteractionListener
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        companion object {
            const val defaultValue = 0
        }

        private val context: Context = viewBinding.root.context

        /**
         * Requires media, author and author.hasBlueTick to be non-null; if any is null, the !!
         * operators throw a NullPointerException while binding.
         */
        fun bindUI(feedItem: FeedPost) {

            // Prefers thumbnailUrl and falls back to the full media url only when the thumbnail is
            // null.
            Glide.with(this.context)
                .load(feedItem.media!!.thumbnailUrl() ?: feedItem.media!!.url())
                .placeholder(R.drawable.placeholder_shots)
                .into(this.viewBinding.imageViewShotsThumbnail)

            Glide.with(this.context)
                .load(feedItem.author!!.profilePic?.url())
                .placeholder(AppConfiguration.DEFAULT_PROFILE_PIC)
                .into(this.viewBinding.imageViewShotsAuthorProfilePic)

            // Both branches set the visibility, so a reused holder never keeps the verified flag
            // from the post it showed before.
            val hasBlueTick = feedItem.author!!.hasBlueTick!!
            when {
                hasBlueTick -> {
                    this.viewBinding.imageViewShotsAuthorVerifiedFlag.visibility = View.VISIBLE
                }
                !hasBlueTick -> {
                    this.viewBinding.imageViewShotsAuthorVerifiedFlag.visibility = View.GONE
                }
            }

            // The avatar and the thumbnail both report onAuthorClicked with the whole post, so
            // either tap leads to the same callback.
            this.viewBinding.imageViewShotsAuthorProfilePic.setOnClickListener {
                this.interactionListener.onAuthorClicked(feedItem)
            }

            this.viewBinding.imageViewShotsThumbnail.setOnClickListener {
                this.interactionListener.onAuthorClicked(feedItem)
            }
        }
    }
}
