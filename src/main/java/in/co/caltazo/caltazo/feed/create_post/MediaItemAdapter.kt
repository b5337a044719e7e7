/*
 * Binds a list of MediaItemModel into create-post thumbnail rows using the same layout as the
 * LocalMedia adapter. It decides the video badge by comparing contentType to a string, not by a
 * parsed MIME type, and loads localContentUri through Glide with a fallback placeholder. Preview
 * and remove taps go to the optional listener together with the position captured at bind time.
 * The owner must notify the adapter after changing listMediaItem.
 */
package `in`.co.caltazo.caltazo.feed.create_post

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.media.MediaItemModel

class MediaItemAdapter(internal val listMediaItem: ArrayList<MediaItemModel>,
                       internal val onMediaItemRemoveListener: OnMediaItemRemoveListener?,
                       private val removable: Boolean? = true) : RecyclerView.Adapter<MediaItemAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return listMediaItem.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = listMediaItem[position]

        // Only an exact, case-sensitive "video" shows the badge. Any other value, including
        // "Video" or null, hides it.
        holder.flagIsVideo.visibility = if (item.contentType == "video") View.VISIBLE else View.GONE

        Glide.with(holder.imageViewMediaItem)
                .load(item.localContentUri)
                .placeholder(R.drawable.image_fallback)
                .into(holder.imageViewMediaItem)

        // The lambda captures the bound position. A stale value is possible if items shift without
        // a rebind.
        holder.imageViewMediaItem.setOnClickListener {
            onMediaItemRemoveListener?.onItemClick(position, item)
        }

        // A null removable hides the button just as false does.
        holder.imageRemoveMediaItem.visibility = if (removable == true) View.VISIBLE else View.GONE
        holder.imageRemoveMediaItem.setOnClickListener {
            onMediaItemRemoveListener?.onRemoveMediaItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_create_post_media_item, parent, false)
        return ViewHolder(v)
    }

    interface OnMediaItemRemoveListener {
        fun onRemoveMediaItemClick(position: Int)
        fun onItemClick(position: Int, mediaItem: MediaItemModel)
    }

    /**
     * The !! on each lookup makes a missing view id throw at inflate time rather than later during
     * bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var flagIsVideo = itemView.findViewById<ImageView>(R.id.flag_is_video)!!
        var imageViewMediaItem = itemView.findViewById<ImageView>(R.id.image_view_media_preview)!!
        var imageRemoveMediaItem = itemView.findViewById<ImageView>(R.id.removeImage)!!
    }
}
