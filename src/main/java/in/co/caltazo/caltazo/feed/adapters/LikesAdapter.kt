/*
 * Shows the users who reacted to a post in a RecyclerView, in one of two row styles fixed for the
 * whole adapter: a compact bottom-sheet row or a post-details row with an optional follow button.
 * The isBottomSheet flag picks which ViewHolder is created, and onBindViewHolder then picks the
 * binding by the holder's class. Both holders fill a name, a blue-tick drawable and a Glide-loaded
 * avatar from the reaction's User. Recycled holders have their Glide request cleared before reuse.
 */
package `in`.co.caltazo.caltazo.feed.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.data.models.feed.PostReaction
import `in`.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView

import unnamed.ClickDispatcher

class LikesAdapter(
    val context: Context,
    val dataList: List<PostReaction>,
    private val isBottomSheet: Boolean,
    val listItemInteractionListener: OnLikeItemClickListener?,
    private val hideFollow: Boolean,
    val activeSession: Session?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Bottom-sheet form: there is no click listener, and hideFollow is true though the
     * bottom-sheet holder never reads it.
     */
    constructor(
        context: Context,
        dataList: List<PostReaction>,
        activeSession: Session?
    ) : this(context, dataList, true, null, true, activeSession)

    /**
     * viewType is ignored, so every row in one adapter has the same layout and holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (isBottomSheet) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_post_likes, parent, false)
            return LikesBottomSheetViewHolder(itemView, context)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_post_details_like_item, parent, false)
            return PostDetailsLikesViewHolder(itemView, hideFollow)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LikesBottomSheetViewHolder) {
            val currentItem = dataList[position].user

            // A reaction whose user is null throws a NullPointerException here rather than being
            // skipped.
            holder.bindToRecycler(position, currentItem!!)
        } else if (holder is PostDetailsLikesViewHolder) {
            val currentItem = dataList[position].user
            holder.bindToRecycler(position, currentItem!!, listItemInteractionListener)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Clearing the Glide request stops an earlier avatar load from finishing into a view that has
     * since been bound to another user.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        if (holder is LikesBottomSheetViewHolder) {
            Glide.with(context)
                .clear(holder.imageViewPersonProfilePic)
        } else if (holder is PostDetailsLikesViewHolder) {
            Glide.with(context)
                .clear(holder.actorProfilePic)
        }
    }

    class LikesBottomSheetViewHolder(v : View, private val context: Context) : RecyclerView.ViewHolder(v) {
        companion object {
            private const val DEFAULT_INT : Int = 0
        }

        private val nameText: ResizableDrawableTextView = v.findViewById(R.id.name)!!
        val imageViewPersonProfilePic : ShapeableImageView = v.findViewById(R.id.profilePic)!!
        private val parentLayout : LinearLayout = v.findViewById(R.id.parent_likeLayout)!!

        fun bindToRecycler(position: Int, user: User) {
            val currentItem = user

            nameText.text = currentItem.name

            // A null hasBlueTick throws. The else branch must still reset the drawables, because a
            // reused view may keep the tick from a previous user.
            if (currentItem.hasBlueTick!!) {
                // The tick goes in the start slot; a resource id of 0 leaves that side with no
                // drawable.
                nameText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_blue_tick,
                    DEFAULT_INT,
                    DEFAULT_INT,
                    DEFAULT_INT
                )
            } else {
                nameText.setCompoundDrawablesWithIntrinsicBounds(
                    DEFAULT_INT,
                    DEFAULT_INT,
                    DEFAULT_INT,
                    DEFAULT_INT
                )
            }

            // When profilePic is null, Glide is given a null model and the default profile picture
            // stands in.
            Glide.with(imageViewPersonProfilePic)
                .load(currentItem.profilePic?.url())
                .placeholder(AppConfiguration.DEFAULT_PROFILE_PIC)
                .into(imageViewPersonProfilePic)

            parentLayout.setOnClickListener(ClickDispatcher(10, this, currentItem))
        }
    }

    class PostDetailsLikesViewHolder(itemView: View, hideFollow: Boolean) : RecyclerView.ViewHolder(itemView) {
        val actorProfilePic : ShapeableImageView = itemView.findViewById(R.id.actor_profile_pic)!!
        private val actorName : ResizableDrawableTextView = itemView.findViewById(R.id.actor_name)!!

        init {
            // Set once at creation, because hideFollow is fixed for the adapter and every holder
            // it creates gets the same value.
            itemView.findViewById<TextView>(R.id.followBtn)!!.visibility = if (hideFollow) View.GONE else View.VISIBLE
        }

        /**
         * The click lambda captures the position and user as they were at bind time. With a null
         * listener no click handler is attached.
         */
        fun bindToRecycler(position: Int, user: User, listItemInteractionListener: OnLikeItemClickListener?) {
            if (listItemInteractionListener != null) {
                itemView.setOnClickListener {
                    listItemInteractionListener.onLikeClick(position, user)
                }
            }

            Glide.with(actorProfilePic)
                .load(user.profilePic?.url())
                .placeholder(AppConfiguration.DEFAULT_PROFILE_PIC)
                .into(actorProfilePic)

            actorName.text = user.name

            if (user.hasBlueTick!!) {
                // Unlike the bottom-sheet row, the tick is drawn in the end slot, after the name.
                actorName.setCompoundDrawablesWithIntrinsicBounds(DEFAULT_INT, DEFAULT_INT, R.drawable.icon_blue_tick, DEFAULT_INT)
            } else {
                actorName.setCompoundDrawablesWithIntrinsicBounds(DEFAULT_INT, DEFAULT_INT, DEFAULT_INT, DEFAULT_INT)
            }
        }

        companion object {
            private const val DEFAULT_INT : Int = 0
        }
    }

    interface OnLikeItemClickListener {
        /**
         * User is nullable here, but this adapter only ever passes a non-null user.
         */
        fun onLikeClick(position: Int, user: User?)
    }
}
