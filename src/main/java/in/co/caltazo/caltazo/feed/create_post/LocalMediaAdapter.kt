/*
 * Binds a list of LocalMedia into create-post thumbnail rows. Each row loads its preview through
 * Glide and shows a video badge when the MIME type is video. The remove button shows only when
 * removable is true. Taps on the preview and on the remove button go to the optional listener
 * together with the row position. The adapter reads listMediaItem directly, so any change made by
 * the owner needs its own notify call.
 */
package `in`.co.caltazo.caltazo.feed.create_post

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.extensions.setVisibilityBool

/**
 * A null or false removable hides every remove button. The default is true.
 */
class LocalMediaAdapter(internal val listMediaItem: ArrayList<LocalMedia>,
                        internal val onMediaItemRemoveListener: OnMediaItemRemoveListener?,
                        private val removable: Boolean? = true) : RecyclerView.Adapter<LocalMediaAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return listMediaItem.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = listMediaItem[position]

        holder.flagIsVideo.setVisibilityBool(item.mime.isVideo())

        Glide.with(holder.imageViewMediaItem)
            .load(item.uri)
            .placeholder(R.drawable.image_fallback)
            .into(holder.imageViewMediaItem)

        // The position is captured when the row is bound, so it can be stale if the list changes
        // without a rebind.
        holder.imageViewMediaItem.setOnClickListener {
            onMediaItemRemoveListener?.onItemClick(position, item)
        }

        // Only a true value shows the button. Both null and false hide it.
        holder.imageRemoveMediaItem.setVisibilityBool(removable == true)
        holder.imageRemoveMediaItem.setOnClickListener {
            onMediaItemRemoveListener?.onRemoveMediaItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_create_post_media_item, parent, false)
        return ViewHolder(v)
    }

    /**
     * Both callbacks get the adapter position. onItemClick also gets the item that was bound.
     */
    interface OnMediaItemRemoveListener {
        fun onRemoveMediaItemClick(position: Int)
        fun onItemClick(position: Int, media: LocalMedia)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var flagIsVideo = itemView.findViewById<ImageView>(R.id.flag_is_video)!!
        var imageViewMediaItem = itemView.findViewById<ImageView>(R.id.image_view_media_preview)!!
        var imageRemoveMediaItem = itemView.findViewById<ImageView>(R.id.removeImage)!!
    }
}
