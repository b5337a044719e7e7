/*
 * Binds each PostBucketModel to a mood row showing its title and an image loaded with Glide.
 * onCreateViewHolder inflates the row, and the ViewHolder looks up its two views once.
 * onBindViewHolder passes the item, its position and the shared listener to bindToRecycler, which
 * attaches a PostBucketClickAction for taps. The item count follows the size of the list given at
 * construction.
 */
package `in`.co.caltazo.caltazo.feed.create_post.post_mood

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener
import `in`.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView
import unnamed.PostBucketClickAction

class PostBucketListAdadpter(
    val context: Context,
    val postBucketList: List<PostBucketModel>,
    val listItemInteractionListener: ListItemInteractionListener<PostBucketModel>
) : RecyclerView.Adapter<PostBucketListAdadpter.ViewHolder>() {

    class ViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        lateinit var moodTitleTextView: ResizableDrawableTextView
        lateinit var moodImageView: ImageView

        init {
            // The row layout must contain moodTitle and moodImage, or !! throws
            // NullPointerException here.
            moodTitleTextView = itemView.findViewById(R.id.moodTitle)!!
            moodImageView = itemView.findViewById(R.id.moodImage)!!
        }

        fun bindToRecycler(
            position: Int,
            postBucketModel: PostBucketModel,
            listItemInteractionListener: ListItemInteractionListener<PostBucketModel>
        ) {
            // A new click action is attached on every bind, capturing this position and model.
            itemView.setOnClickListener(
                PostBucketClickAction(listItemInteractionListener, position, postBucketModel)
            )
            moodTitleTextView.text = postBucketModel.bucketTitle

            Glide.with(moodImageView.context)
                .load(postBucketModel.bucketImageUrl)
                .placeholder(R.drawable.image_fallback)
                .into(moodImageView)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindToRecycler(position, postBucketList[position], listItemInteractionListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_mood_post_recycler_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = postBucketList.size
}
